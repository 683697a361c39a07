/*
 * Relays every event of one callback object to a list of registered listeners, so a single object
 * from getInitProjectCallBack can serve any number of listeners. Each event is passed on unchanged
 * to the listeners in the order they were added. The connect-success and state-changed events also
 * update the shared DataManager.isBleSuccess flag before relaying. The list is a plain ArrayList:
 * adding the same listener twice makes it receive each event twice. A listener that adds or
 * removes listeners while an event is being relayed makes the loop throw
 * ConcurrentModificationException.
 */
package com.renrono.kenide;

import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.renrono.kenide.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

public class NigleListener {

    /**
     * Holds the listeners in the order they were added; this one instance backs both the relay
     * object and the add and remove methods.
     */
    private final List<DqInitProjectCallBack> initProjectCallBacks = new ArrayList<DqInitProjectCallBack>();
    private final DqInitProjectCallBack initProjectCallBack = new DqInitProjectCallBack() {
        @Override
        public void dqBleMqttConnectOnError(int i, int i1, String s) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqBleMqttConnectOnError(i, i1, s);
            }
        }

        @Override
        public void dqBleMqttConnectSuccess(int i, int i1, String s) {
            // With i equal to 1, the flag becomes true only when i1 is 7 and false for any other
            // i1; any other value of i leaves the flag as it was.
            if (i == 1 && i1 == 7) {
                DataManager.isBleSuccess = true;
            } else if (i == 1) {
                DataManager.isBleSuccess = false;
            }
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqBleMqttConnectSuccess(i, i1, s);
            }
        }

        @Override
        public void dqBleMqttReadDataOnError(int i, int i1, int i2, String s) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqBleMqttReadDataOnError(i, i1, i2, s);
            }
        }

        @Override
        public void dqBleMqttReadDataSuccess(int i, int i1, VehStatus vehStatus, String s) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqBleMqttReadDataSuccess(i, i1, vehStatus, s);
            }
        }

        @Override
        public void dqBleMqttStateChanged(int i, int i1, String s) {
            // Uses the same flag rule as dqBleMqttConnectSuccess, so either event can set or clear
            // it.
            if (i == 1 && i1 == 7) {
                DataManager.isBleSuccess = true;
            } else if (i == 1) {
                DataManager.isBleSuccess = false;
            }
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqBleMqttStateChanged(i, i1, s);
            }
        }

        @Override
        public void dqInitNetWorkError(String s) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqInitNetWorkError(s);
            }
        }

        @Override
        public void dqInitProjectOnError(int i, String s) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqInitProjectOnError(i, s);
            }
        }

        @Override
        public void dqInitProjectSuccess(int i, String s, DqAuthAPPDevs dqAuthAPPDevs) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqInitProjectSuccess(i, s, dqAuthAPPDevs);
            }
        }

        @Override
        public void dqLog(String s) {
            for (DqInitProjectCallBack back : initProjectCallBacks) {
                back.dqLog(s);
            }
        }
    };

    private static NigleListener instance;

    /**
     * Builds the instance on the first call and returns it afterward, so every caller shares one
     * listener list.
     */
    public static NigleListener getInstance() {
        if (instance == null) {
            instance = new NigleListener();
        }
        return instance;
    }

    public void addInitProjectCallBack(DqInitProjectCallBack initProjectCallBack1) {
        initProjectCallBacks.add(initProjectCallBack1);
    }

    /**
     * Returns the same relay object on every call, so all listeners stay reachable through it.
     */
    public DqInitProjectCallBack getInitProjectCallBack() {
        return initProjectCallBack;
    }

    public void removeInitProjectCallBack(DqInitProjectCallBack initProjectCallBack1) {
        // Removes only the first matching entry, so a listener added twice needs two removals.
        initProjectCallBacks.remove(initProjectCallBack1);
    }
}
