/*
 * Adapts the ELM-style OBD driver to a device that replies in ASCII hex text. onRawData collects
 * incoming text until the '>' prompt, splits the reply into lines and hands them to an
 * ObdResponseProcessor. The processor parses each line into bytes, sends the payload of each ECU
 * to onObdMessage and passes lines that are not hex to onCarPalResponse. After each complete
 * reply, stateMachine is driven with E_REPLY_COMPLETE. It handles identification and protocol
 * detection itself, including the CAN flags that choose the parsing path, and passes every other
 * event to the superclass.
 */
package c2w.OBD;

import c2w.util.storage.Log;
import c2w.util.string.NumFormat;
import c2w.util.string.split;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * OBD_ObdKey instance
 * 
 * This class will provide the commands supported by the obdkey BT device
 * to obtain and process the OBD data 
 *  
 * 
 */
public class OBD_ObdKey extends OBD_ELM {
  
  public OBD_ObdKey(int featureLevel, OBDListener aListener) {
    super(featureLevel, aListener);
  }
  
  public String getObdType()
  {
    return "ObdKey - ASCII";
  }
  
  /**
   * Text may arrive in pieces, so it accumulates in responseBuffer across calls; only the part
   * before the first '>' is processed, and the whole buffer is then cleared, so any text after
   * that prompt in the same chunk is dropped.
   */
  public void onRawData(String data)
  {
    if (isLogging && rawdataLog != null)
    {
      rawdataLog.append(data);
      // Logging is switched off once the log exceeds maxRawDataLogSize; the chunk that crossed the
      // limit is still kept.
      if (rawdataLog.length() > maxRawDataLogSize) isLogging = false;
    }
    responseBuffer += data;
    // a complete reply is terminated by the '>' prompt
    int promptPos = responseBuffer.indexOf('>');
    if (promptPos != -1)
    {
      // " 41 01 12 56\r"
      String resp =  responseBuffer.substring(0, promptPos);
      // Turning LF into CR lets one split on CR handle CR, LF and CRLF endings; any empty lines
      // this yields are removed by the processor.
      resp = resp.replace('\n', '\r');
      String[] lines = split.split0(resp, "\r");
      
      // All parsing happens in the constructor, so the object is not kept; its multi-frame buffers
      // live only for this one reply.
      new ObdResponseProcessor(lines);
      
      // Lines are processed before the completion event, so iLastReplyLine holds the last
      // non-empty line of this reply when E_REPLY_COMPLETE is handled.
      stateMachine(E_REPLY_COMPLETE);
      responseBuffer = "";
    }
    
  }
  
  /**
   * Parses one complete reply; multilineReply maps an ECU id to the buffer collecting its
   * segmented CAN message until the reply's last line.
   */
  protected class ObdResponseProcessor
  {
    private Hashtable multilineReply = new Hashtable();
    
    /**
     * Fixed-size char buffer filled in order; idx is both the next write position and the number
     * of chars written.
     */
    protected class payloadBuffer
    {
      char[] payload;
      int idx = 0;
      
      payloadBuffer(int length)
      {
        payload = new char[length];
      }
      
      void append(char[] buffer)
      {
        append(buffer, 0, buffer.length);
      }
      /**
       * Copies up to length chars from buffer starting at from, dropping any that would run past
       * the end of the source or the capacity; e.g. capacity 5 with idx 3 and length 7 stores only
       * 2.
       */
      void append(char[] buffer, int from, int length)
      {
        for (int n=0; n<length; n++)
        {
          if (idx<payload.length && from+n<buffer.length)
          {
            payload[idx] = buffer[from+n];
            idx++;
          }
        }
      }
      
      void append(char ch)
      {
        payload[idx++] = ch;
      }
      
      public int getIdx()
      {
        return idx;
      }
      
      boolean isFull()
      {
        return (idx >= payload.length);
      }
      
      
      /**
       * Returns the whole backing array, so positions never appended to remain zero chars.
       */
      char[] get()
      {
        return payload;
      }
    }

    /**
     * Drops empty lines, then turns each remaining line of space-separated hex tokens into one
     * char per byte; a line with any non-hex token is handed to onCarPalResponse as text.
     */
    ObdResponseProcessor(String[] inLines)
    {
      int nonEmptyLines = 0;
      for (int n=0; n<inLines.length; n++)
      {
        if (inLines[n].length()>0)
        {  
          nonEmptyLines++;
        }
      }
      String[] lines;
      // The input array is reused when no line is empty, avoiding a copy.
      if (nonEmptyLines == inLines.length)
      {
        lines = inLines;
      }
      else
      {
        lines = new String[nonEmptyLines];
        int m = 0;
        for (int n=0; n<inLines.length; n++)
        {
          if (inLines[n].length()>0)
          {  
            lines[m] = inLines[n];
            m++;
          }
        }
      }
      
      for (int n=0; n<lines.length; n++)
      {
        String line = lines[n];
        String[] tokens = split.split0(line, " ");
        char[] msg = new char[tokens.length];
                
        // check validity
        boolean valid = true;
        try
        {
          for (int i=0; i<tokens.length; i++)
          {
            int V = Integer.parseInt(tokens[i], 16); // check validity of number
            if (V>0)
              msg[i] = (char)V; // update msg
          }
        }
        catch(NumberFormatException e)
        {
          valid = false;
        }
        tokens = null;
        
        // process the response from the OBD
        iLastReplyLine = line;
        
        // A line that parses but for which processLine finds no reply is also passed to
        // onCarPalResponse; the last-line flag makes CAN parsing deliver pending multi-frame
        // buffers.
        if (valid && msg.length>0)
        {
          // simplest processing possible
          valid = processLine(msg, (n==lines.length-1));
        }
        
        if (!valid)
          onCarPalResponse(line);   
        
        // -[ clean up ]-
        msg = null;
        line = null;
      }      
    }
    
    
    /**
     * For CAN the index passed is where the ECU byte sits: 1 for 11-bit, 3 for 29-bit headers.
     * Otherwise msg[0] is forced to the count of bytes after it and the largest frame length from
     * 11 down to 6 that divides it splits the line; e.g. 22 gives 2 frames of 11, 7 gives 1 of 7,
     * and 13 fits none so it becomes one frame of 13.
     */
    boolean processLine(char[] msg, boolean isLast)
    {
      if (isCan11)
        return processCANMessage(msg, 1, isLast);
      
      if (isCan29)
        return processCANMessage(msg, 3, isLast);
      
      // non CAN protocol
      // count total number of received bytes (should be equal to message length field in msg[0]
      if (msg[0] != msg.length-1)
        msg[0] = (char)(msg.length-1);

      int frameLength = 11;
      int frames = 0;
      for (;frameLength>=6; frameLength--)
      {
        frames = msg[0] / frameLength;
        if ((frames * frameLength) == msg[0])
        {
          break; // proper frame length found
        }
      }
      
      if (frameLength < 6)
      { // no frame length fits: one frame
        frameLength = msg[0];
        frames = 1;
      }

      boolean replyFound = false;
      Log.log(NumFormat.arrayToHex(msg));
      Log.log(""+ frames +" frames, len:"+frameLength);
      
      // Reached only when no bytes follow msg[0]: 0 divides by 11, giving length 11 with 0 frames,
      // reset here to length 0 and one frame, which processNonCANMessage then rejects as too
      // short.
      if (frameLength > msg.length-1)
      {
        frameLength = msg.length-1;
        frames = 1;
        Log.log("! frameLength/frames adjusted to "+frameLength+"/1");        
      }
          

      for (int n=0; n<frames; n++)
      {
        // Frame n starts its ECU byte at 3 + n*frameLength with frameLength-3 payload bytes, e.g.
        // 2 frames of 11 use offsets 3 and 14 with 8 bytes each; only the last frame's result is
        // returned.
        replyFound = processNonCANMessage(msg, 3 + n*frameLength, frameLength-3);
      }
      
      return replyFound;
    }
    
    /**
     * Needs the ECU byte and at least one more byte at from; copies payloadSize bytes after the
     * ECU byte and passes them to onObdMessage.
     */
    protected boolean processNonCANMessage(char[] data, int from, int payloadSize)
    {
      Log.log(NumFormat.arrayToHex(data)+"/"+from+"/"+payloadSize);

      if (data.length >= from + 2)
      {
        int ecuId = data[from]; // ecu ID

        char[] payload = new char[payloadSize];

        for (int n=0; n<payloadSize; n++)
          payload[n] = data[from + 1 + n];

        onObdMessage(ecuId, payload);

        return true; // reply found
      }

      return false;
    }

    
    /**
     * The high nibble of the byte after the ECU id is the PCI type: 0 single frame with its length
     * in the low nibble, 1 first frame, 2 next frame.
     */
    protected boolean processCANMessage(char[] data, int from, boolean isLast)
    {
      // Requires the ECU byte, the PCI byte and at least one data byte.
      if (data.length >= from + 2+1) // trim to valid bytes
      {
        int ecuID = data[from];
        payloadBuffer payload = null;
        Log.log(""+ecuID);
        int pci = (data[from+1] & 0xf0);
        boolean replyFound = false;
        switch (pci)
        {
          case 0x00: // single frame
            Log.log(" - single frame");
            // E.g. bytes 04 41 0C 1A F8 after the ECU id give a 4-char payload 41 0C 1A F8,
            // reported at once.
            payload = new payloadBuffer(data[from+1] & 0x0f);
            payload.append(data, from+2, data[from+1] & 0x0f);
            onObdMessage(ecuID, payload.get());
            replyFound = true;
            break;
          case 0x10: // 1st frame
            // two frames can contain PCI-info!
            Log.log(" - 1st frame");
            boolean PciByteMissing = ((data[from+2] & 0xf0) == 0x40 && data[from+2] > data.length);
            PciByteMissing = false;
            if (PciByteMissing)
            {
              // avoid corrupted reply:
              //41 10 C3 44 B0 15 40 00 00 0b 42 58 7D 74 93 C4          0x15!!!
              int payloadSize = 0x40;
              payload = new payloadBuffer(payloadSize);
              payload.append(data, from+2, 7);
            }
            else
            {
              // Total length is the low PCI nibble times 256 plus the next byte, e.g. 10 14 gives
              // 20; the first frame carries 6 of those bytes and each next frame up to 7, trimmed
              // to the capacity.
              int payloadSize = ((data[from+1] & 0x0f) << 8) + data[from+2];
              payload = new payloadBuffer(payloadSize);
              payload.append(data, from+3, 6);
            }
            // Keying by ECU id keeps interleaved replies from several ECUs apart; a new first
            // frame from the same ECU replaces its earlier buffer.
            multilineReply.put(new Integer(ecuID), payload);
            break;
          case 0x20: // next frame
            Log.log(" - next frame");
            // Next frames are appended in arrival order; the sequence number in the low PCI nibble
            // is not used.
            payload = (payloadBuffer)multilineReply.get(new Integer(ecuID));
            payload.append(data, from+2, 7);
            multilineReply.put(new Integer(ecuID), payload);
            break;
          default:
            Log.log(""+pci);
            break;
        }
        
        // After the reply's last line each buffer is delivered as it stands, complete or not, with
        // unfilled positions left as zero chars.
        if (isLast)
        {
          Enumeration ids = multilineReply.keys();
          while (ids.hasMoreElements())
          {
            Integer id = (Integer)ids.nextElement();
            payload = (payloadBuffer)multilineReply.get(id);
            onObdMessage(id.intValue(), payload.get());
            replyFound = true;
          }
          multilineReply.clear();
        }
        return replyFound;
      }

      return false;
    }
  }
  
  
  //-----------------------------------------------------------------------------------------
  // send PID request to OBD device 
  //-----------------------------------------------------------------------------------------
  // send raw command to device: replace standard sequence with device-specific commands
  protected void SendCommandToDevice(int cmd)
  {
    // currentCommand is recorded for every command; CMD_INIT_UNIT sends only an empty string, and
    // all other commands go through the ELM implementation.
    currentCommand = cmd;
    switch (cmd)
    {
    case CMD_INIT_UNIT: // init unit
      SendDataToDevice(""); // no command needed
      break;
    default:
      super.SendCommandToDevice(cmd);
    }
  }
  
  // extends the standard ELM state-machine, events not handled here
  // are passed on to the superclass
  protected boolean stateMachine(int e)
  {
    // s keeps the state on entry so a change made here or by the superclass can be reported
    // afterwards.
    boolean processed = false;
    int s = iState;
    switch (iState)
    {
      //---------------------- identify device
    case WT_IDENT: // query for device identification string
      switch(e)
      {
      case E_REPLY_CP:
        if (-1 != iLastReplyLine.indexOf("")) // obdkey creates a specific response
        {
          // In WT_IDENT the reply line is stored as the device ID and the expected response is
          // marked as found.
          iDeviceID = iLastReplyLine;
          iExpectedResponseFound = true;
          processed = true;
        }
        break;
      }
      break;
      
    case ELM_PROTOCOL: // query device for OBD protocol
      switch(e)
      {
      case E_REPLY_CP:
        if (-1 != iLastReplyLine.indexOf("")) // device creates a specific response
          iObdProtocol = iLastReplyLine;
        else if (-1 != iLastReplyLine.indexOf("ISO"))
          iObdProtocol = iLastReplyLine;
        else if (-1 != iLastReplyLine.indexOf("No protocol"))
          iObdProtocol = iLastReplyLine;
        processed = true;
        break;
        
      case E_REPLY_COMPLETE:
        // The protocol text sets the flags processLine uses to choose framing, e.g. text
        // containing "CAN 11" sets both iCanProtocol and isCan11.
        iObdProtocol = iObdProtocol.trim(); // remove CR/LF
        iCanProtocol = (-1 != iObdProtocol.indexOf("CAN"));
        isCan11 = (-1 != iObdProtocol.indexOf("CAN 11"));
        isCan29 = (-1 != iObdProtocol.indexOf("CAN 29"));

        // Moves straight on to WT_VIN and sends mode 09 PID 02, the OBD-II request for the vehicle
        // identification number.
        iState = WT_VIN;
        SendObdCommandToDevice(new char[]{0x09, 0x02});
        processed = true;
        break;
      }
      break;
    }
    
      
    // Events not handled above, including all events in other states, go to the ELM state machine.
    if (!processed)
    {
      processed = super.stateMachine(e);
    }
    
    // Any state change is announced to the listener as OBD_DATA_UPD.
    if (processed)
    {
      if (s != iState)
      {
        mListener.onMbsDataUpdated(OBDListener.OBD_DATA_UPD);
      }
    }
    
    return processed;
  }  
}
