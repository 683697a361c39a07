/*
 * Frames protobuf McuCommInfo messages for the MCU link, and unframes received bytes back into
 * them. Packing writes '$', a version byte, a two-byte big-endian length, the payload and a
 * big-endian CRC32 of all of that. It then escapes the frame and closes it with '$'. Unpacking
 * removes the escapes, then checks the length, version and CRC before parsing. Packing works in
 * the instance's fixed buffers, which are shared between calls, but it returns fresh copies.
 */
package com.ixreno.core;

import com.ixreno.entity.McuComm;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

public class McuCommPackage {
    private final int s_BuffLen = 2048;
    private byte[] s_PackBuff = new byte[s_BuffLen];
    private final byte[] s_TransLateBuff = new byte[s_BuffLen * 2];

    /**
     * Copies from srcpos to the end of src, so len only guards the destination. Leaves dst
     * unchanged when srcpos is past the end of src or when dstpos+len would run past the end of
     * dst.
     */
    private byte[] arrayCopy(byte[] src, int srcpos, byte[] dst, int dstpos, int len) {
        if (srcpos >= src.length)
            return dst;
        if (dstpos + len - 1 >= dst.length)
            return dst;
        for (int i = srcpos, j = dstpos; i < src.length; ++i, ++j)
            dst[j] = src[i];
        return dst;
    }

    /**
     * Reads the first four bytes big-endian, so {0,0,1,2} gives 258. A top byte of 0x80 or more
     * gives a negative int.
     */
    public static int byteArrayToInt(byte[] b)
    {
        final int INT_BYTE_SIZE = 4;
        final int BIT_8 = 8;
        int num = 0;
        for (int i = 0; i < INT_BYTE_SIZE; i++)
        {
            num += ((int)(b[i] & 0xFF)) << (BIT_8 * (INT_BYTE_SIZE - 1 - i));
        }

        return num;
    }

    public static int byteArrayToShort(byte[] b)
    {
        final int INT_BYTE_SIZE = 2;
        final int BIT_8 = 8;
        int num = 0;
        for (int i = 0; i < INT_BYTE_SIZE; i++)
        {
            num += ((int)(b[i] & 0xFF)) << (BIT_8 * (INT_BYTE_SIZE - 1 - i));
        }

        return num;
    }

    public byte[] Prtc_Package(McuComm.McuCommInfo info) {
        return Prtc_Package(info.toByteArray());
    }

    public byte[] Prtc_Package(byte[] data) {
        s_PackBuff[0] = '$';
        s_PackBuff[1] = (byte) CommandSenderUtil.VerLevel;
        s_PackBuff[2] = (byte) (data.length >> 8);
        s_PackBuff[3] = (byte) data.length;

     s_PackBuff= arrayCopy(data, 0, s_PackBuff, 4, data.length);

        byte[] arr = new byte[data.length + 4];

        // The CRC covers the first length+4 bytes, including the leading '$' and the version byte.
        // Prtc_UnPackage checks the same span.
        arr=Arrays.copyOf(s_PackBuff,arr.length);
        int iCRC = CRCLibUtil.GetCRC32(arr, arr.length);

        s_PackBuff[data.length + 4] = (byte) (iCRC >> 24);
        s_PackBuff[data.length + 5] = (byte) (iCRC >> 16);
        s_PackBuff[data.length + 6] = (byte) (iCRC >> 8);
        s_PackBuff[data.length + 7] = (byte) iCRC;
        s_PackBuff[data.length + 8] = 0;

        // one byte past the CRC is translated as well; it becomes the closing '$'
        byte[] mByteSum_p = Prtc_Translate(s_PackBuff, data.length + 9);
        // Byte 0 is never escaped. The zero placeholder at the end is replaced so the frame ends
        // in '$'. A 3-byte payload passes 12 bytes to Prtc_Translate.
        mByteSum_p[0] = '$';
        mByteSum_p[mByteSum_p.length - 1] = '$';
        return mByteSum_p;
    }

    // escapes '$' as 0x25 0x02 and 0x25 as 0x25 0x01, starting after the leading '$'
    public byte[] Prtc_Translate(byte[] pCmdBuff, int iLen) {
        int index = 1;

        int i = 1;
        s_TransLateBuff[0] = '$';

        for (i = 1; i < iLen; i++) {            

            if (pCmdBuff[i] == '$') {
                s_TransLateBuff[index] = (byte) 0x25;               
                s_TransLateBuff[index + 1] = 2;         
                index += 2;
            } else if (pCmdBuff[i] == 0x25) {           
                s_TransLateBuff[index] = (byte) 0x25;                
                s_TransLateBuff[index + 1] = 1;
                index += 2;
            }
            else        
            {  s_TransLateBuff[index] = pCmdBuff[i];
                index += 1;
            }
        }
        byte[] data=new byte[index+1];
        return Arrays.copyOf(s_TransLateBuff, index);
    }

    /**
     * Expects the whole frame, with both '$' bytes included. Returns null when unescaping fails,
     * the header is short, the length field overruns the data, the version byte read as signed
     * exceeds 1, or the CRC differs. An invalid payload throws instead.
     */
    public McuComm.McuCommInfo Prtc_UnPackage(byte[] buff, int len) throws InvalidProtocolBufferException {
        int data_len = 0;

       byte[] s_UnpackageBuff  = Prtc_UnTranslate(buff,len);

        if (s_UnpackageBuff == null)
            return null;

        if (s_UnpackageBuff.length < 4)
            return null;

        data_len = (s_UnpackageBuff[2] & 0xFF) << 8 | s_UnpackageBuff[3] & 0xFF;

        // Header 4 plus CRC 4, so a length field of 3 needs at least 11 unescaped bytes.
        if (data_len + 8 > s_UnpackageBuff.length)
            return null;

        byte[] temp = new byte[data_len + 4];
        temp=Arrays.copyOf(s_UnpackageBuff,temp.length);

        int CalcCRCValue = CRCLibUtil.GetCRC32(temp, temp.length);

        byte[] mCRCTemp = new byte[4];
        mCRCTemp[0] = s_UnpackageBuff[data_len + 4];
        mCRCTemp[1] = s_UnpackageBuff[data_len + 5];
        mCRCTemp[2] = s_UnpackageBuff[data_len + 6];
        mCRCTemp[3] = s_UnpackageBuff[data_len + 7];

        int CrcFromMcu = byteArrayToInt(mCRCTemp);

        if (s_UnpackageBuff[1] > 1) return null;
        
        if (CrcFromMcu != CalcCRCValue) return null;
        
        byte[] by_data=new byte[data_len];
        by_data =arrayCopy(temp, 4, by_data, 0, data_len);

        McuComm.McuCommInfo data = McuComm.McuCommInfo.parseFrom(by_data);
        
        return data;
    }

    /**
     * Unescapes the first iLen bytes, with iLen clamped to the array: 0x25 0x02 gives '$', and
     * 0x25 0x01 gives 0x25. A 0x25 before any other byte is kept, and that byte is then read on
     * its own. Null input, or a lone 0x25 at the end, returns null.
     */
    public byte[] Prtc_UnTranslate(byte[] pcmdBuff, int iLen) {
    	    	
        int index = 0;

        int i = 0;

        if (pcmdBuff == null)
            return null;

        if (iLen > pcmdBuff.length)
            iLen = pcmdBuff.length;
        if (iLen < 0)
            iLen = 0;

        byte[] pTempBuff = new byte[iLen];

        for (i = 0; i < iLen; i++) {
            if ((pcmdBuff[i]) == (byte) 0x25) {
                i++;
                if (i >= iLen)
                {
                    return null;
                }

                if ((pcmdBuff[i]) == 2) {
                    pTempBuff[index] = '$';
                } else if (pcmdBuff[i] == 1) {
                    pTempBuff[index] = 0x25;
                } else {
                    i--;
                    pTempBuff[index] = pcmdBuff[i];
                }
            } else {
                pTempBuff[index] = pcmdBuff[i];
            }

            index++;
        }
        byte[] data=new byte[index];
        data=Arrays.copyOf(pTempBuff,index);
        return  data;
    }
}
