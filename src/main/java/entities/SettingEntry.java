package entities;

/** One server-side setting of the signed-in user (API model); the list is only passed on. */
public class SettingEntry {
}
