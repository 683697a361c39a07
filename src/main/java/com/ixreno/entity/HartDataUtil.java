/*
 * Turns a received frame into a VehStatus. McuCommPackage.Prtc_UnPackage unframes and parses the
 * frame, HartData.state turns each state bit of the status word into a 0/1 field, and the
 * remaining message fields are copied across. Any failure along the way yields null rather than an
 * exception.
 */
package com.ixreno.entity;

import com.ixreno.core.McuCommPackage;

public class HartDataUtil {
	/**
	 * Returns null for a null buffer, for a protobuf parse error, or for a frame Prtc_UnPackage
	 * rejects: its null result makes the getVehStatus call throw, and the catch absorbs it.
	 */
	public static VehStatus unPackageVehStatus(final byte[] buff) {
		VehStatus vehStatus = new VehStatus();
		// Unpacking keeps no state in the instance, so a new one per call costs only its buffer
		// allocation.
		McuCommPackage mcp = new McuCommPackage();
		try {
			// The whole array is passed as the frame, so buff must begin with one complete frame,
			// starting at its opening '$'.
			McuComm.McuCommInfo commInfo = mcp.Prtc_UnPackage(buff,buff.length);
            int vehStat = commInfo.getVehStatus();	
            // HartData.state gives 1 only when the bit is set. Positions follow HartData, from bit
            // 0 (engine started) to bit 31.
            vehStatus.setStateIsEngineStarted(HartData.state(HartData.StateIsEngineStarted, vehStat));           	
            vehStatus.setStateIsPowerOn(HartData.state(HartData.StateIsPowerOn, vehStat));
            vehStatus.setStateIsAntiTheftCar(HartData.state(HartData.StateIsAntiTheftCar, vehStat));
            vehStatus.setStateIsAntiTheftSystem(HartData.state(HartData.StateIsAntiTheftSystem, vehStat));
            vehStatus.setStateIsAutoOFF(HartData.state(HartData.StateIsAutoOFF, vehStat));
            vehStatus.setStateIsEngineIdling(HartData.state(HartData.StateIsEngineIdling, vehStat));
            vehStatus.setStateIsDoorLock(HartData.state(HartData.StateIsDoorLock, vehStat));
            vehStatus.setStateFrontLeftDoorOpen(HartData.state(HartData.StateFrontLeftDoorOpen, vehStat));
            vehStatus.setStateFrontRightDoorOpen(HartData.state(HartData.StateFrontRightDoorOpen, vehStat));
            vehStatus.setStateLeftRearDoorOpen(HartData.state(HartData.StateLeftRearDoorOpen, vehStat));
            vehStatus.setStateRightRearDoorOpen(HartData.state(HartData.StateRightRearDoorOpen, vehStat));
            vehStatus.setStateBootOpen(HartData.state(HartData.StateBootOpen, vehStat));
            vehStatus.setStateHoodOpen(HartData.state(HartData.StateHoodOpen, vehStat));
            vehStatus.setStateHeadlightOn(HartData.state(HartData.StateHeadlightOn, vehStat));
            vehStatus.setStateIsBrake(HartData.state(HartData.StateIsBrake, vehStat));
            vehStatus.setStateIsHandbrake(HartData.state(HartData.StateIsHandbrake, vehStat));
            vehStatus.setStateDriverBelt(HartData.state(HartData.StateDriverBelt, vehStat));
            vehStatus.setStatePassengerBelt(HartData.state(HartData.StatePassengerBelt, vehStat));
            vehStatus.setStateAirConditioner(HartData.state(HartData.StateAirConditioner, vehStat));
            vehStatus.setStateFaultLight(HartData.state(HartData.StateFaultLight, vehStat));
            vehStatus.setStateACC(HartData.state(HartData.StateACC, vehStat));
            vehStatus.setStateTurnLeft(HartData.state(HartData.StateTurnLeft, vehStat));
            vehStatus.setStateTurnRight(HartData.state(HartData.StateTurnRight, vehStat));
            vehStatus.setStateRetain1(HartData.state(HartData.StateRetain1, vehStat));
            vehStatus.setStateRetain2(HartData.state(HartData.StateRetain2, vehStat));
            vehStatus.setStateGearP(HartData.state(HartData.StateGearP, vehStat));
            vehStatus.setStateGearN(HartData.state(HartData.StateGearN, vehStat));
            vehStatus.setStateGearD(HartData.state(HartData.StateGearD, vehStat));
            vehStatus.setStateGearR(HartData.state(HartData.StateGearR, vehStat));
            vehStatus.setStateBluetooth(HartData.state(HartData.StateBluetooth,vehStat));
            vehStatus.setStateBluetoothHeartbeat(HartData.state(HartData.StateBluetoothHeartbeat, vehStat));
            // Bit 31 makes the mask negative, but HartData.state still works because it compares
            // the masked bits with the mask itself.
            vehStatus.setStateRetain3(HartData.state(HartData.StateRetain3, vehStat));


            // Non-bit fields are copied as parsed. Unset protobuf fields arrive as their defaults.
            vehStatus.setTimStamp(commInfo.getTimeStamp());
            vehStatus.setTemperature(commInfo.getTemperature());
            vehStatus.setGsmCid(commInfo.getGsmCid());
            vehStatus.setGsmLac(commInfo.getGsmLac());
            vehStatus.setGsmMcc(commInfo.getGsmMcc());
            vehStatus.setGsmMnc(commInfo.getGsmMnc());
            vehStatus.setGsmSig(commInfo.getGsmSig());
            vehStatus.setGnssDirection(commInfo.getGnssDirection());
            vehStatus.setGnssHeight(commInfo.getGnssHeight());
            vehStatus.setGnssLat(commInfo.getGnssLat());
            vehStatus.setGnssLon(commInfo.getGnssLon());
            vehStatus.setGnssNum(commInfo.getGnssNum());
            vehStatus.setGnssSpeed(commInfo.getGnssSpeed());
            vehStatus.setGnssState(commInfo.getGnssState());
            vehStatus.setVehSpeed(commInfo.getVehSpeed());
            vehStatus.setVehVolt(commInfo.getVehVolt());
            vehStatus.setGsmNetState(commInfo.getGsmNetState());
            vehStatus.setGsmMqttState(commInfo.getGsmMqttState());
            vehStatus.setVehOdo(commInfo.getVehOdo());
            vehStatus.setEngSpd(commInfo.getEngSpd());
            vehStatus.setStTime(commInfo.getStTime());
            // Wind and temperature come from getSetWind and getSetTem, and the vehicle model comes
            // from getConfig1.
            vehStatus.setWind(commInfo.getSetWind());
            vehStatus.setTem(commInfo.getSetTem());
            vehStatus.setVehModel(commInfo.getConfig1());
            
            return vehStatus;
		} catch (Exception e) {
		}
		// Reached only when something inside the try threw. The exception is dropped.
		return null;
	}
}
