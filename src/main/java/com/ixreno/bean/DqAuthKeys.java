/*
 * Wrapper for one page of DqAuthKeysPageBean entries, read-only here.
 */
package com.ixreno.bean;

import java.util.List;

public class DqAuthKeys {
    private List<DqAuthKeysPageBean> page;

    public List<DqAuthKeysPageBean> getPage() {
        return this.page;
    }
}
