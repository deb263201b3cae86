/*
 * Splits a list into chunks of limitSize elements and stores them in a HashMap under the keys
 * keyName0, keyName1 and so on.
 */
package com.elnerel.shiji_bi.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListUtil {

    public static Map groupList(List list, int limitSize) {
        int listSize = list.size();
        int currentSize = limitSize;
        Map mapList = new HashMap();

        for (int startIndex = 0, endIndex = 0, index = 0; startIndex < list.size(); startIndex = endIndex) {
            endIndex += limitSize;
            if (endIndex > listSize) {
                currentSize = listSize - startIndex;
            }
            // For 5 items with limitSize 2 the chunks are [0,2) and [2,4); then endIndex 6 > 5
            // gives currentSize 1 and the last chunk is [4,5). Each chunk is a subList view of the
            // input.
            List subList = list.subList(startIndex, startIndex + currentSize);
            mapList.put("keyName" + index, subList);
            index++;
        }
        return mapList;
    }
}
