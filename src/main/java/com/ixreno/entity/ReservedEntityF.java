/*
 * Declares an empty final class with no fields, methods or subclasses.
 */
package com.ixreno.entity;

public final class ReservedEntityF {

}
