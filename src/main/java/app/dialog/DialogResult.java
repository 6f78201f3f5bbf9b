/*
 * Three possible outcomes for a dialog.
 */
package app.dialog;

public enum DialogResult {
  OK, CANCEL, BACK
}
