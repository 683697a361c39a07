/*
 * Declares an empty final class with no members of its own.
 */
package com.renrono.kenide.ui.me;

public final class Placeholder {
}
