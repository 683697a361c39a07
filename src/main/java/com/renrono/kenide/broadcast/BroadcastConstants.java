/*
 * An empty final class: it cannot be subclassed and declares no members.
 */
package com.renrono.kenide.broadcast;

public final class BroadcastConstants {
}
