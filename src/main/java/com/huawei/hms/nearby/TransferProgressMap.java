/*
 * Tracks byte progress of transfers, keyed first by endpoint id and then by data id. addTransfer
 * creates an entry at zero, updateProgress overwrites its totals, and removeTransfer deletes it,
 * dropping the endpoint once its last transfer is gone, so through these calls the outer map holds
 * no empty inner maps.
 */
package com.huawei.hms.nearby;

import com.huawei.hms.nearby.transfer.Data;

import java.util.HashMap;
import java.util.Map;

public class TransferProgressMap {
    private Map<String, Map<Long, TransferProgress>> progressByEndpoint = new HashMap<String, Map<Long, TransferProgress>>();

    public void addTransfer(String endpointId, Data data) {
        Map<Long, TransferProgress> progressMap = progressByEndpoint.get(endpointId);
        if (progressMap == null) {
            progressMap = new HashMap<Long, TransferProgress>();
        }
        // Adding a data id that is already tracked resets its progress to 0 of 0; the re-put on
        // the next line is needed when the inner map was just created.
        progressMap.put(data.getId(), new TransferProgress(0, 0));
        progressByEndpoint.put(endpointId, progressMap);
    }

    public void updateProgress(String endpointId, long dataId, long total, long transferred) {
        Map<Long, TransferProgress> progressMap = progressByEndpoint.get(endpointId);
        // Updates for an unknown endpoint or data id are ignored, so a transfer must be registered
        // with addTransfer first.
        if (progressMap == null) {
            return;
        }
        TransferProgress progress = progressMap.get(dataId);
        if (progress == null) {
            return;
        }
        progress.setTotalBytes(total);
        progress.setTransferredBytes(transferred);
    }

    public void clearAll() {
        progressByEndpoint.clear();
    }

    public void removeTransfer(String endpointId, long dataId) {
        Map<Long, TransferProgress> progressMap = progressByEndpoint.get(endpointId);
        if (progressMap == null) {
            return;
        }
        progressMap.remove(dataId);
        if (progressMap.size() == 0) {
            progressByEndpoint.remove(endpointId);
        }
    }

    /**
     * Returns the live inner map, not a copy, or null for an endpoint with no tracked transfers.
     */
    public Map<Long, TransferProgress> getProgressMap(String endpointId) {
        return progressByEndpoint.get(endpointId);
    }

    public static class TransferProgress {

        private long totalBytes;
        private long transferredBytes;

        public long getTransferredBytes() {
            return transferredBytes;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public void setTransferredBytes(long transferredBytes) {
            this.transferredBytes = transferredBytes;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public TransferProgress(long total, long transferred) {
            this.totalBytes = total;
            this.transferredBytes = transferred;
        }
    }
}
