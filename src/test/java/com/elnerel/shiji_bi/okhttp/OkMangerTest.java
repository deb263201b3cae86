package com.elnerel.shiji_bi.okhttp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OkMangerTest {

    @Test
    public void getParametersJoinInKeyOrder() {
        Map<String, String> params = new LinkedHashMap<>();
        // No parameters: the address as it is.
        assertEquals("http://h/p", OkManger.handlerGetParameter("http://h/p", params));
        // The first pair after "?", the others after "&", in the map's key order, values as given.
        params.put("code", "B0043");
        assertEquals("http://h/p?code=B0043", OkManger.handlerGetParameter("http://h/p", params));
        params.put("channel", "3");
        params.put("tvSearch", "a b");
        assertEquals("http://h/p?code=B0043&channel=3&tvSearch=a b", OkManger.handlerGetParameter("http://h/p", params));
    }
}
