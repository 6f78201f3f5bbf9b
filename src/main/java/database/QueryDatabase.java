package database;

/**
 * Target of ReceiverInjectorFactory in the dependency graph; it has no injected fields.
 */
public class QueryDatabase {
}
