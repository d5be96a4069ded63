package c2w.OBD;

import c2w.util.string.NumFormat;
import c2w.util.string.split;

/**
 * OBD_ELM instance
 *
 * Driver for ELM327 based adapters: AT commands and OBD requests as text lines ending in '\r',
 * replies as lines of hex bytes terminated by the '>' prompt.
 */
public class OBD_ELM extends OBD {

  // protocol of the car, as reported by the adapter
  protected boolean isCan11 = false;
  protected boolean isCan29 = false;

  // ELM327 commands
  protected static final int CMD_RESET = 201;             // ATZ
  protected static final int CMD_ECHO_OFF = 202;          // ATE0
  protected static final int CMD_INIT_UNIT = 203;         // ATSP0: search the protocol automatically
  protected static final int CMD_IDENTIFY = 204;          // ATI
  protected static final int CMD_DESCRIBE_PROTOCOL = 205; // ATDP

  // ELM327 states
  protected static final int ELM_RESET = 2001;
  protected static final int ELM_ECHO_OFF = 2002;
  protected static final int ELM_INIT_UNIT = 2003;
  protected static final int ELM_PROTOCOL = 2005;     // query device for OBD protocol

  protected String lastCommand = "";
  protected boolean replyExpected = false;

  public OBD_ELM(int featureLevel, OBDListener aListener)
  {
    super(featureLevel, aListener);
  }

  public String getObdType()
  {
    return "ELM327";
  }

  public int getState()
  {
    if (iState > READY_FOR_DTC_CMD)
      return MBS_INIT;
    return super.getState();
  }

  // messages of the ObdKey parser, with the id of the ECU that sent them
  protected void onObdMessage(int ecuId, char[] payload)
  {
    onObdMessage(payload);
  }

  //------------------------------------------------------------------
  // replies: lines up to the '>' prompt
  //------------------------------------------------------------------
  public void onRawData(String data)
  {
    if (isLogging && rawdataLog != null)
    {
      rawdataLog.append(data);
      if (rawdataLog.length() > maxRawDataLogSize) isLogging = false;
    }
    responseBuffer += data;
    int promptPos;
    while ((promptPos = responseBuffer.indexOf('>')) != -1)
    {
      String resp = responseBuffer.substring(0, promptPos).replace('\n', '\r');
      responseBuffer = responseBuffer.substring(promptPos + 1);
      processReply(split.split0(resp, "\r"));
      stateMachine(E_REPLY_COMPLETE);
    }
  }

  protected void processReply(String[] lines)
  {
    // CAN multi-frame reply: a byte count line ("014"), then "0: 49 02 01 ..", "1: ..", ..
    char[] multiFrame = null;
    int filled = 0;

    for (int n = 0; n < lines.length; n++)
    {
      String line = lines[n].trim();
      if (line.length() == 0 || line.equals(lastCommand))
        continue; // empty or echo

      int colon = line.indexOf(':');
      if (multiFrame != null && colon > 0)
      {
        char[] frame = toBytes(line.substring(colon + 1).trim());
        for (int i = 0; frame != null && i < frame.length && filled < multiFrame.length; i++)
          multiFrame[filled++] = frame[i];
        if (filled == multiFrame.length)
        {
          onObdMessage(multiFrame);
          multiFrame = null;
        }
        continue;
      }

      if (line.length() == 3 && toBytes(line.substring(0, 1)) != null && toBytes(line.substring(1)) != null)
      {
        multiFrame = new char[Integer.parseInt(line, 16)];
        filled = 0;
        continue;
      }

      char[] msg = toBytes(line);
      if (msg == null)
      {
        // text: SEARCHING..., NO DATA, OK, adapter id, protocol
        iLastReplyLine = line;
        onCarPalResponse(line);
      }
      else
      {
        onObdMessage(msg);
      }
    }
  }

  // "41 0C 1A F8" -> bytes, null if the line is not hex bytes
  protected static char[] toBytes(String line)
  {
    String[] tokens = split.split0(line, " ");
    char[] msg = new char[tokens.length];
    for (int i = 0; i < tokens.length; i++)
    {
      if (tokens[i].length() == 0 || tokens[i].length() > 2)
        return null;
      try
      {
        msg[i] = (char) Integer.parseInt(tokens[i], 16);
      }
      catch (NumberFormatException e)
      {
        return null;
      }
    }
    return msg;
  }

  //------------------------------------------------------------------
  // requests
  //------------------------------------------------------------------
  protected void SendDataToDevice(String s)
  {
    replyExpected = s.length() > 0;
    if (replyExpected)
      lastCommand = s.trim();
    super.SendDataToDevice(s);
  }

  protected void SendObdCommandToDevice(char[] data)
  {
    currentCommand = DCMD_OBD;
    StringBuffer cmd = new StringBuffer();
    for (int n = 0; n < data.length; n++)
      cmd.append(NumFormat.IntToHex(data[n], 2));
    cmd.append('\r');
    SendDataToDevice(cmd.toString());
  }

  protected void SendCommandToDevice(int cmd)
  {
    currentCommand = cmd;
    switch (cmd)
    {
    case DCMD_INIT:
      iState = ELM_RESET;
      SendCommandToDevice(CMD_RESET);
      break;
    case DCMD_READPROT:
      SendCommandToDevice(CMD_DESCRIBE_PROTOCOL);
      break;
    case CMD_RESET:
      SendDataToDevice("ATZ\r");
      break;
    case CMD_ECHO_OFF:
      SendDataToDevice("ATE0\r");
      break;
    case CMD_INIT_UNIT:
      SendDataToDevice("ATSP0\r");
      break;
    case CMD_IDENTIFY:
      SendDataToDevice("ATI\r");
      break;
    case CMD_DESCRIBE_PROTOCOL:
      SendDataToDevice("ATDP\r");
      break;
    default:
      break;
    }
  }

  //------------------------------------------------------------------
  // adapter set-up before the generic OBD states
  //------------------------------------------------------------------
  protected boolean stateMachine(int e)
  {
    int s = iState;
    boolean processed = false;

    switch (iState)
    {
    case ELM_RESET:
      if (e == E_REPLY_COMPLETE)
      {
        iState = ELM_ECHO_OFF;
        SendCommandToDevice(CMD_ECHO_OFF);
        processed = true;
      }
      break;

    case ELM_ECHO_OFF:
      if (e == E_REPLY_COMPLETE)
      {
        iState = ELM_INIT_UNIT;
        SendCommandToDevice(CMD_INIT_UNIT);
        if (!replyExpected)
          return stateMachine(E_REPLY_COMPLETE); // nothing sent: no reply will come
        processed = true;
      }
      break;

    case ELM_INIT_UNIT:
      if (e == E_REPLY_COMPLETE)
      {
        iState = WT_IDENT;
        iExpectedResponseFound = false;
        SendCommandToDevice(CMD_IDENTIFY);
        processed = true;
      }
      break;

    case WT_IDENT:
      if (e == E_REPLY_COMPLETE && iExpectedResponseFound)
      {
        iState = ELM_PROTOCOL;
        SendCommandToDevice(CMD_DESCRIBE_PROTOCOL);
        processed = true;
      }
      break;

    case ELM_PROTOCOL:
      if (e == E_REPLY_COMPLETE)
      {
        iState = WT_PIDLIST;
        iNextPidList = -1;
        SendObdCommandToDevice(new char[] {0x01, 0x00});
        processed = true;
      }
      break;
    }

    if (!processed)
      return super.stateMachine(e);

    if (s != iState)
      mListener.onMbsDataUpdated(OBDListener.OBD_DATA_UPD);
    return true;
  }
}
