package models;

/** Answer of a content request posted to a LiveData as it is; its contents are not read. */
public class ContentResult {
}
