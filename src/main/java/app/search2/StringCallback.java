/*
 * Receiver for plain messages and error messages, both passed as strings.
 */
package app.search2;

public interface StringCallback {

    void showMessage(String msg);

    void showError(String e);
}
