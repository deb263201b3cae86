/*
 * Copies bean properties by reflection, pairing each source method whose name contains "get" with
 * the destination setter of the same suffix, in an exclude variant and an include variant, and
 * deep-clones objects through a Java serialization round trip. Only non-null values are copied,
 * and collections only when non-empty, so a null or empty source value leaves the destination's
 * current value unchanged. Reflection and setter errors propagate to the caller as the declared
 * Exception.
 */
package com.elnerel.shiji_bi.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Bean拷贝工具类 Bean克隆工具类
 */
public class BeanCloneUtil {
    /**
     * 通过get/set方法拷贝属性
     *
     * @param orig 原始VO
     * @param dest 目标VO
     */
    public static void copyProperties(Object orig, Object dest) throws Exception {
        // Runs the exclude variant with no exclusions, so getId is still skipped.
        copyPropertiesExclude(orig, dest, null);
    }

    /**
     * 拷贝但是排出不需要的字段
     *
     * @param orig                 原始VO
     * @param dest                 目标VO
     * @param arrExcludePropertity 如 String[] exclude = new String[] { "id",
     *                             "parent", "companyUser", "createtime", "updatetime" };
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static void copyPropertiesExclude(Object orig, Object dest,
                                             String[] arrExcludePropertity) throws Exception {
        //有需要排除的属性
        List<String> excludes = null;
        // A null or empty array means nothing is excluded.
        if(arrExcludePropertity != null && arrExcludePropertity.length > 0) {//有需要排除的属性
            excludes = Arrays.asList(arrExcludePropertity);
        }
        Class origClass = orig.getClass();//源模型的类型
        // getMethods returns the public methods including inherited ones such as getClass; that
        // one finds no setClass setter and is skipped.
        Method[] outMethods = origClass.getMethods();//原始有的get和set方法
        Class inClass = dest.getClass();//需要拷贝的类型
        Method[] inMethods = inClass.getMethods();//需要拷贝的有的get和set方法
        for(int i = 0; i < outMethods.length; i++) {//遍历orig的方法
            Method method = outMethods[i];//orig的方法
            String outMethodName = method.getName();//orig某一个
            // The name only has to contain "get", and getId is always left out in this variant.
            if(outMethodName.contains("get") && !outMethodName.equals("getId")) {
                // The excluded name is the getter name after its first three characters, with the
                // first letter lowercased: "getUserName" is checked as "userName".
                if(excludes == null || !excludes.contains(Character.toLowerCase(outMethodName.charAt(3)) + outMethodName.substring(4))) {//不是我排除的原素
                    // Builds the setter name from the same suffix: "getUserName" becomes
                    // "setUserName".
                    String inMethodName = "set" + outMethodName.substring(3);//获取set的方法名称  从get后面开始
                    //dest的set方法
                    Method inMethod = findMethodByName(inMethods, inMethodName);
                    // Properties without a matching setter on dest are skipped. The setter is
                    // chosen by name only, so a parameter type that does not fit makes invoke
                    // throw.
                    if(inMethod != null) {
                        //获取to拷贝的值
                        Object value = method.invoke(orig);
                        // Copies any non-null value except an empty collection: null and an empty
                        // list are skipped, while Integer 0 and "" are copied.
                        if(value != null && ((value instanceof Collection) && ((Collection) value).size() > 0 || (value instanceof Number) || (!(value instanceof Collection) && !(value instanceof Number)))) {//且值不为null
                            inMethod.invoke(dest, value);//调用方法并且赋值
                        }
                    }
                }
            }
        }
    }

    /**
     * 拷贝里面指定的字段
     *
     * @param orig               原始VO
     * @param dest               目标VO
     * @param arrIncludePropertity 拷贝值 如 String[] include = new String[] { "id",
     *                             "parent", "companyUser", "createtime", "updatetime" };
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static void copyPropertiesInclude(Object orig, Object dest,
                                             String[] arrIncludePropertity) throws Exception {
        //有需要包括的属性
        List<String> includes = null;
        if(arrIncludePropertity != null && arrIncludePropertity.length > 0) {//有需要包括的属性
            includes = Arrays.asList(arrIncludePropertity);
        } else {
            // Unlike the exclude variant, a null or empty include list copies nothing.
            return;
        }
        //源模型的类型
        Class origClass = orig.getClass();
        //原始有的get和set方法
        Method[] outMethods = origClass.getMethods();
        //需要拷贝的类型
        Class inClass = dest.getClass();
        //需要拷贝的有的get和set方法
        Method[] inMethods = inClass.getMethods();
        //遍历orig的方法
        for(int i = 0; i < outMethods.length; i++) {
            Method method = outMethods[i];
            //orig的方法
            String outMethodName = method.getName();
            if(outMethodName.contains("get")) {
                // "getCreateTime" gives "CreateTime", then "createTime" is looked up in the
                // include list; getId gets no special handling here, so "id" can be included.
                String outProperty = outMethodName.substring(3);//get出来的属性
                String outPropertyFlag = outProperty.substring(0, 1).toLowerCase()
                        + outProperty.substring(1);
                if(includes.contains(outPropertyFlag)) {
                    String inMethodName = "set" + outMethodName.substring(3);
                    //orig的某一个
                    Method inMethod = findMethodByName(inMethods, inMethodName);//dest的set方法
                    if(inMethod != null) {
                        //获取to拷贝的值
                        Object value = method.invoke(orig);
                        // Same value rule as the exclude variant: null and empty collections are
                        // not copied.
                        if(value != null && ((value instanceof Collection) && ((Collection) value).size() > 0 || (value instanceof Number) || (!(value instanceof Collection) && !(value instanceof Number)))) {
                            //且值不为null 调用方法并且赋值
                            inMethod.invoke(dest, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search returning the first method with that name, or null. Overloads share a name and
     * getMethods has no guaranteed order, so which overload wins is not fixed.
     */
    public static Method findMethodByName(Method[] methods, String name) {
        Method method = null;
        for(int i = 0; i < methods.length; i++)
            if(methods[i].getName().equals(name)) {
                method = methods[i];
                break;
            }

        return method;
    }

    /***************************************
     * 泛型克隆方法 <T>
     ***************************************/
    @SuppressWarnings("unchecked")
    public static <T> T cloneTo(T src) {
        T dist = null;
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bo);
            // src and every object it references must be Serializable, or the write fails and is
            // rethrown as a RuntimeException. The result is read back from the bytes, so it is a
            // separate object graph.
            out.writeObject(src);
            out.flush();
            in = new ObjectInputStream(new ByteArrayInputStream(
                    bo.toByteArray()));
            dist = (T) in.readObject();
        } catch(Exception e) {
            // Wraps checked serialization and class-loading errors so callers need no throws
            // clause.
            throw new RuntimeException(e);
        } finally {
            if(out != null)
                try {
                    out.close();
                } catch(IOException e) {
                    throw new RuntimeException(e);
                }
            if(in != null)
                try {
                    in.close();
                } catch(IOException e) {
                    throw new RuntimeException(e);
                }
        }
        return dist;
    }

}
