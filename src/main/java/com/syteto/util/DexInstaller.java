/*
 * Loads every .dex file in a directory into the app's own class loader by reflection.
 * installDexFiles filters the directory and prepares an optimized-output directory.
 * injectDexElements builds a DexClassLoader over the files, reads the dexElements array from both
 * loaders' pathList field, and writes the merged array back into the host pathList. concatArrays
 * joins the arrays generically, and getDexElements does the two-step field read through
 * FieldUtils.
 */
package com.syteto.util;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Array;

public class DexInstaller {


    /**
     * 安装dex流程
     */
    public static void installDexFiles(Context context, final File dir) throws NoSuchMethodException, IllegalAccessException, NoSuchFieldException {
        //得到dex文件
        File[] dexFiles = dir.listFiles((dir1, name) -> DexInstaller.isDexFile(dir1, name));

        // An unreadable directory yields null and an empty one yields a zero-length array; both
        // end here, so injectDexElements never runs with no files.
        if (null == dexFiles || dexFiles.length == 0) {
            return;
        }


        File optimizedDirectoryCacheFile = context.getDir("odex", Context.MODE_PRIVATE);

        if (!optimizedDirectoryCacheFile.exists()) {
            optimizedDirectoryCacheFile.mkdirs();
        }


        injectDexElements(context.getClassLoader(), optimizedDirectoryCacheFile, dexFiles);
    }

    private static boolean isDexFile(File dir, String name) {
        return name.endsWith(".dex");
    }

    // 通过DexClassLoader加载这些dex文件
    // 分别取出宿主ClassLoader和新ClassLoader的dexElements
    // 将新dex的element数组放在宿主数组之前，合并为同一个数组
    // 用合并后的数组替换宿主pathList里的dexElements
    private static void injectDexElements(ClassLoader loader, File optimizedDirectoryCacheFile, File... files) throws NoSuchFieldException, NoSuchMethodException, IllegalAccessError, IllegalAccessException {

        StringBuilder dexPath = new StringBuilder();
        for ( File file:
                files) {
            dexPath.append(file.getAbsolutePath()).append(":");
        }

        // Drops the trailing colon, so files a and b give the path a:b; this needs at least one
        // file, which the early return above ensures.
        dexPath = dexPath.deleteCharAt(dexPath.length()-1);

        // One loader covers all files through the colon-separated path, and its parent is the
        // system class loader rather than the host loader.
        DexClassLoader dexClassLoader = new DexClassLoader(dexPath.toString(),optimizedDirectoryCacheFile.getAbsolutePath(),null,ClassLoader.getSystemClassLoader());
        Object targetElements = getDexElements(loader);
        Object dexElements = getDexElements(dexClassLoader);
        Object pathList = FieldUtils.findField(loader.getClass(),"pathList").get(loader);
        // With the new elements ahead of the host's, a class present in both is resolved from the
        // injected dex.
        FieldUtils.findField(pathList.getClass(),"dexElements").set(pathList,concatArrays(dexElements,targetElements));


    }

    /**
     * The result takes the component type of the first array, so every argument must be an array
     * whose elements fit that type; arrays are copied in argument order.
     */
    public static Object concatArrays(Object... elements){

        // 累加所有数组的长度
        int length=0;
        for (Object element: elements){
            length=length+Array.getLength(element);
        }

        // 新建一个能装下所有元素的数组，作为合并结果
        Object result=Array.newInstance(elements[0].getClass().getComponentType(),length);


        // 当前正在复制的数组的长度
        int currentLength=Array.getLength(elements[0]);
        // 当前正在复制的数组的下标
        int arrayIndex=0;
        // 之前所有数组的长度之和，i-offset 即在当前数组中的下标
        int offset=0;
        // Example with lengths 2 and 3: length is 5. i=0,1 read indexes 0,1 of the first array. At
        // i=1, offset becomes 2 and currentLength becomes 3, so i=2..4 read indexes 0..2 of the second.
        for (int i = 0; i < length; i++) {
            Object currentArray=elements[arrayIndex];

            Array.set(result,i,Array.get(currentArray,i-offset));

            // 到达当前数组的最后一位时，切换到下一个数组
            if (i-offset==currentLength-1){
                offset=offset+currentLength;
                arrayIndex=arrayIndex+1;
                if (arrayIndex<elements.length){
                    currentLength=Array.getLength(elements[arrayIndex]);
                }
            }
        }
        return result;
    }
    // 读取ClassLoader中pathList的dexElements
    private static Object getDexElements(ClassLoader loader) throws NoSuchMethodException, IllegalAccessException {

        Object pathList = FieldUtils.findField(loader.getClass(), "pathList").get(loader);
        return FieldUtils.findField(pathList.getClass(), "dexElements").get(pathList);

    }

}
