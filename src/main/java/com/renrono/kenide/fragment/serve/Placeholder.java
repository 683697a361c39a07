/*
 * Declares an empty final class with no members.
 */
package com.renrono.kenide.fragment.serve;

public final class Placeholder{
}
