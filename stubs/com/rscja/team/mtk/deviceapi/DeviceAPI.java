package com.rscja.team.mtk.deviceapi;

/**
 * Stand-in for the vendor's native UHF module API on MTK devices (a device): the same module as
 * the Qualcomm stand-in, with a shared instance of its own.
 */
public class DeviceAPI extends com.rscja.team.qcom.deviceapi.DeviceAPI {
    public static DeviceAPI a;
}
