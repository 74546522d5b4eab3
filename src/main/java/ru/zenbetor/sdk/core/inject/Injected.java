/*
 * Marker annotation; with no retention given it defaults to CLASS, so reflection cannot see it at
 * runtime.
 */
package ru.zenbetor.sdk.core.inject;

public @interface Injected {
}
