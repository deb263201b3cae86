package com.elnerel.shiji_bi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    /** What aesEncrypt gives, aesDecrypt reads back with the same key. */
    @Test
    public void decryptReadsWhatEncryptWrites() {
        assertEquals("Room 42 房间", AesUtil.aesDecrypt(AesUtil.aesEncrypt("Room 42 房间"), AesUtil.KEY));
    }
}
