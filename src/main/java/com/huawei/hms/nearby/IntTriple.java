/*
 * Mutable holder for three int values with plain getters and setters; every field defaults to
 * zero.
 */
package com.huawei.hms.nearby;

public class IntTriple {
	private int second;
	private int third;
	private int first;

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getThird() {
		return third;
	}

	public void setThird(int third) {
		this.third = third;
	}

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}
}
