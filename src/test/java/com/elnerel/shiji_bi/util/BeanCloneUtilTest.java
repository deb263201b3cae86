/*
 * Checks `BeanCloneUtil.copyPropertiesExclude` on a two-level bean. `Guest` inherits `id` and
 * `name` from `Person` and adds `idCard` and `roomType`, each through a getter and setter pair.
 */
package com.elnerel.shiji_bi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BeanCloneUtilTest {

    public static class Person {
        private String id, name;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public static class Guest extends Person {
        private String idCard, roomType;
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        public String getRoomType() { return roomType; }
        public void setRoomType(String roomType) { this.roomType = roomType; }
    }

    /** Inherited properties and those starting with "Id" are copied; "id" and the excluded property, named as written, are not. */
    @Test
    public void copyPropertiesExclude() throws Exception {
        // `to` starts empty, so a null afterwards means that property was not copied.
        Guest from = new Guest(), to = new Guest();
        from.setId("g1");
        from.setName("Ann");
        from.setIdCard("X123");
        from.setRoomType("Suite");
        BeanCloneUtil.copyPropertiesExclude(from, to, new String[]{"roomType"});
        // `id` is not in the exclusion list, yet it stays null; `idCard`, whose accessors begin
        // with `Id`, is still copied.
        assertNull(to.getId());
        assertEquals("Ann", to.getName());
        assertEquals("X123", to.getIdCard());
        assertNull(to.getRoomType());
    }
}
