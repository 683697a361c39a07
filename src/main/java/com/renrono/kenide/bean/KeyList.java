/*
 * Response type that adds a KeyListData payload, holding a list of KeyUser entries plus number and
 * serialNumber strings, to what NigleResp provides.
 */
package com.renrono.kenide.bean;

import java.util.List;

public class KeyList extends NigleResp {
    private KeyListData data;

    public KeyListData getData() {
        return data;
    }

    public void setData(KeyListData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every instance keeps a reference to an enclosing KeyList and
     * outside code must create it as keyList.new KeyListData().
     */
    public class KeyListData {
        private List<KeyUser> keyUserVoList;
        private String number;
        private String serialNumber;

        public List<KeyUser> getKeyUserVoList() {
            return keyUserVoList;
        }

        public String getNumber() {
            return number;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setKeyUserVoList(List<KeyUser> keyUserVoList) {
            this.keyUserVoList = keyUserVoList;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
