package com.ixreno.bean;

/**
 * 车品牌车型: one entry of the dev/carModels list, handed on to the caller as it came.
 */
public class CarModels {
}
