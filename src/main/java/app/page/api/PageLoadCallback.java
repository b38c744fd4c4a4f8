/*
 * Gets notified when a page load starts, once per loaded page (index, name), and at the end.
 */
package app.page.api;

public interface PageLoadCallback {
    void onLoadStart();

    void onPageLoaded(int index, String name);

    void onLoadFinished();
}
