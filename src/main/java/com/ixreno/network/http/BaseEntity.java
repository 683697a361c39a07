/*
 * Empty Serializable marker base class; HttpResult extends it.
 */
package com.ixreno.network.http;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
