/*
 * Bluetooth device engine that owns one OBD device object, chosen by a type code, and forwards
 * nearly every query and command to it. It is also that device's listener: outgoing data is sent
 * over the client socket when connected, and status, errors, data updates and timeouts become
 * subscriber notifications, with the last status and error text kept for later reads. Socket
 * events drive the device: opening starts it, closing stops it and received text goes to its
 * onRawData.
 */
package c2w.OBD;

import c2w.connectivity.bt.BtDeviceEngine;

import java.util.Vector;

public class ObdEngine extends BtDeviceEngine implements OBDListener {

  
  public ObdEngine(int featureLevel, int devicetype)
  {
    // featureLevel must be set first because setNewDevicetype passes it to the device constructor.
    this.featureLevel = featureLevel;
    setNewDevicetype(devicetype);
  }
  
  /**
   * Codes 1, 2 and 4 select the ELM, CPMK3 and ObdKey devices; any other code, including
   * OBD_UNDEF, gives OBD_dummy. Each device gets this engine as its listener, so its callbacks
   * arrive in the methods below.
   */
  public void setNewDevicetype(int devicetype)
  {
    switch (devicetype)
    {
    case OBD_ELM:
      device = new OBD_ELM(featureLevel, this);
      break;
    case OBD_CPMK3:
      device = new OBD_CPMK3(featureLevel, this);
      break;
    case OBD_OBDKEY:
      device = new OBD_ObdKey(featureLevel, this);
      break;
    default:
      device = new OBD_dummy(featureLevel, this);
      break;
    }
  }

  /**
   * Like every getter below, this reads from whichever device setNewDevicetype installed last.
   */
  public String getRawDataLog()
  {
    return device.getRawDataLog();
  }

  public String getObdType()
  {
    return device.getObdType();
  }

  public int getState()
  {
    return device.getState();
  }

  public int getIntState()
  {
    return device.getIntState();
  }

  // ------------------------------------------------------------------------
  // m- Diagnostic trouble codes 
  // ------------------------------------------------------------------------
  public boolean refreshDtc()
  {
    return device.refreshDtc();
  }
  
  public boolean clearDtc()
  {
    return device.clearDtc();
  }

  public int getDtcCount()
  {
    return device.getDtcCount();
  }
  
  public FaultCode getDtc(int n)
  {
    return device.getDtc(n);
  }

  public boolean haveDtc()
  {
    return device.haveDtc();
  }
  
  // ------------------------------------------------------------------------
  // oD- data acquisition 
  // ------------------------------------------------------------------------

  // -[ Non OBD vehicle and meaasage interface ]-
  public boolean isNonObdVehicle()
  {
    return device.isNonObdVehicle();
  }
  
  // -[ Device info ]-
  public String getVIN()
  {
    return device.getVIN();
  }
  
  public void setVIN(String vin)
  {
    device.setVIN(vin);
  }

  public String getDeviceID()
  {
    return device.getDeviceID();
  }
  
  public String getProtocol()
  {
    return device.getProtocol();
  }
  public int getSmileyLevel()
  {
    return device.getSmileyLevel();
  }
  
  // - for status 
  public int getEcuCount()
  {
    return device.getEcuCount();
  }
  public int getSensorCount()
  {
    return device.getSensorCount();
  }
  public int getEcuIndex(int n)
  {
    return device.getEcuIndex(n);
  }
  public int getSensorId(int n)
  {
    return device.getSensorId(n);
  }
  public String getSensorName(int n)
  {
    return device.getSensorName(n);
  }
  public String getSensorValueT(int n)
  {
    return device.getSensorValueT(n);
  }
  public double getSensorValue(int n)
  {
    return device.getSensorValue(n);
  }
  public String getSensorUnit(int n)
  {
    return device.getSensorUnit(n);
  }
  
  public double getSensorMinValue(int idx)
  {
    return device.getSensorMinValue(idx);
  }
  public double getSensorMaxValue(int idx)
  {
    return device.getSensorMaxValue(idx);
  }
  public void resetMinMax()
  {
    device.resetMinMax();
  }
  public void resetMinMax(int idx)
  {
    device.resetMinMax(idx);
  }
  
    // PID management
  public int getFirstSensorIdx(int pid)
  {
    return device.getFirstSensorIdx(pid);
  }
  public int[] getSensorIdxList(int pid)
  {
    return device.getSensorIdxList(pid);
  }
  public boolean isSensorPresent(int pid)
  {
    return device.isSensorPresent(pid);
  }
  public boolean isSensorEnabled(int n)
  {
    return device.isSensorEnabled(n);
  }

  public boolean isSensorNumeric(int idx)
  {
    return device.isSensorNumeric(idx);
  }
  
  public void enableSensor(int n)
  {
    device.enableSensor(n);
  }
  public void disableSensor(int n)
  {
    device.disableSensor(n);
  }
  // extended feature: status of scanning of OBD
  public int getSensorStatus(int idx)
  {
    return device.getSensorStatus(idx);
  }

  public void setSensorScan(Vector pids)
  {
    device.setSensorScan(pids);
  }
  
  public void setSensorScan(int aPid)
  {
    device.setSensorScan(aPid);
  }
  
  // freezeframe data management
  public boolean haveFF()
  {
    return device.haveFF();
  }
  public void requestFreezeFrame()
  {
    device.requestFreezeFrame();
  }

  // for FF
  public int getFFSensorCount()
  {
    return device.getFFSensorCount();
  }
  public int getFFSensorId(int n)
  {
    return device.getFFSensorId(n);
  }
  public String getFFSensorName(int n)
  {
    return device.getFFSensorName(n);
  }
  public String getFFSensorValueT(int n)
  {
    return device.getFFSensorValueT(n);
  }
  public double getFFSensorValue(int n)
  {
    return device.getFFSensorValue(n);
  }
  public String getFFSensorUnit(int n)
  {
    return device.getFFSensorUnit(n);
  }

  // for FF - selection and filtertering
  public int[] getFFSensorIdxList(int pid)
  {
    return device.getFFSensorIdxList(pid);
  }
  
  /**
   * Assigned in the constructor through setNewDevicetype, whose every branch creates an object.
   */
  protected OBD device;
  protected int featureLevel;
  
  /**
   * Type codes for setNewDevicetype; 3 is not assigned, so it falls to the dummy device.
   */
  public static final int OBD_UNDEF    = 0;
  public static final int OBD_ELM      = 1;
  public static final int OBD_CPMK3    = 2;
  public static final int OBD_OBDKEY   = 4;
  
  
  
    // ------------------------------------------------------------------------
  // oD- OBDListener interface calls
  // ------------------------------------------------------------------------
  public void onMbsOutgoingData(String data)
  {
    // Data is dropped when no socket is connected; nothing is queued for later.
    if (clientSocket != null && clientSocket.isConnected())
      clientSocket.Send(data);
  }
  
  public void onMbsStatus(String status)
  {
    // The text is stored first, so getLastObdStatus already returns it when subscribers are
    // notified; errors are handled the same way.
    lastObdStatus = status;
    notifySubscribers(OBDListener.OBD_STATUS);
  }

  public void onMbsError(String error)
  {
    lastObdError = error;
    notifySubscribers(OBDListener.OBD_ERROR);
  }
  
  public void onMbsDataUpdated(int what)
  {
    // Update codes such as OBD_DTC_UPD or OBD_DATA_UPD are passed on unchanged.
    notifySubscribers(what);
  }
  
  public void onMbsLog(String line)
  {
    // device.getRawDataLog() will get all data
  }
  
  public void onMbsTimeout()
  {
    notifySubscribers(OBDListener.OBD_TIMEOUT);
  }
    
  public String getLastObdError()
  {
    return lastObdError;
  }
  
  public String getLastObdStatus()
  {
    return lastObdStatus;
  }
  
  protected String lastObdError = ""; // set to empty to avoid null pointer exception
  protected String lastObdStatus = "";
  
  
  // ------------------------------------------------------------------------
  // oD- SocketEvent
  // ------------------------------------------------------------------------
  public void onSocketOpen(int id)
  {
    // The base class handles the open first, so the device starts only after that; closing
    // likewise stops the device after the base handling.
    super.onSocketOpen(id);
    device.start();
  }
  
  public void onSocketClose(int id)
  {
    super.onSocketClose(id);
    device.stop();
  }
  
  public void onSocketDataRx(int id, String data)
  {  
    // Text is passed on whatever the socket id, and parsing and buffering are left to the device.
    device.onRawData(data);
  }
  
}
