/*
 * Reflection helpers. Two overloads read a generic type argument of an object's direct superclass.
 * The rest clear a fixed screen orientation on Android 8.0 for activities whose theme is
 * translucent or floating. fixOrientation first reads the theme through a hidden framework check,
 * then rewrites the activity's private ActivityInfo.
 */
package com.drarario.apu.mobile.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import java.lang.reflect.ParameterizedType

object CommonUtil {


    /**
     * 通过反射获得父类第一个泛型参数的Class
     */
    @SuppressWarnings("unchecked")
    fun <T> getClass(obj: Any): Class<T> {
        // Works only when the runtime class directly extends a parameterized type, e.g. class A :
        // Base<String, Int>() gives String. Otherwise the cast to ParameterizedType throws, as
        // does the Class cast when the argument is itself generic.
        return (obj.javaClass.getGenericSuperclass() as ParameterizedType)
            .actualTypeArguments[0] as Class<T>
    }

    /**
     * 通过反射获得父类第n个泛型参数的Class
     */
    @SuppressWarnings("unchecked")
    fun <T> getClass(obj: Any, n: Int): Class<T> {
        // With the same A, n = 1 gives Int; an n past the argument count throws
        // ArrayIndexOutOfBoundsException.
        return (obj.javaClass.getGenericSuperclass() as ParameterizedType)
            .actualTypeArguments[n] as Class<T>
    }



    /**
     * android 8.0 上透明或浮动的Activity取消固定的屏幕方向
     * @param activity
     */
    fun fixOrientation(activity:Activity) {
        // Matches API 26 exactly; every other version returns at once.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {

            if (checkTranslucentOrFloating(activity)) {
                setOrientation(activity)
            }
        }
    }

    /**
     * 通过反射判断Activity的主题是否为透明或浮动
     * @param activity
     * @return
     */
    fun checkTranslucentOrFloating(activity: Activity):Boolean{
        // Stays false if any reflective lookup or call throws, so the orientation is left
        // unchanged.
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            // A static field read, hence the null receiver; it yields the framework's attribute
            // ids for window styles.
            val windowStyleable = styleableClass.getField("Window").get(null) as IntArray
            val typedArray = activity.obtainStyledAttributes(windowStyleable)
            try {
                val isTranslucentOrFloatingMethod = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                isTranslucentOrFloatingMethod.isAccessible = true
                // The method is static, so it is invoked with a null receiver on the theme
                // attributes just obtained.
                isTranslucentOrFloating = isTranslucentOrFloatingMethod.invoke(null, typedArray) as Boolean
                isTranslucentOrFloatingMethod.isAccessible = false
            } finally {
                // Recycled in finally so the TypedArray is returned even when the lookup or
                // invocation fails.
                typedArray.recycle()
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    /**
     * 设置orientation
     * @param activity
     * @return
     */
    private fun setOrientation(activity:Activity):Boolean {
        // Returns true only when the private field was found and its orientation set to
        // unspecified; any reflection failure returns false.
        var result = false
        try {
            val activityInfoField = Activity::class.java.getDeclaredField("mActivityInfo")
            activityInfoField.isAccessible = true
            val activityInfo = activityInfoField.get(activity) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            activityInfoField.isAccessible = false
            result = true
        } catch (e:Exception) {
            e.printStackTrace()
            result = false
        }

        return result
    }

}
