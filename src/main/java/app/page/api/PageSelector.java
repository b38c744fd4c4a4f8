/*
 * Receives a request to pick the page at a given index.
 */
package app.page.api;

public interface PageSelector {
    void select(int index);
}
