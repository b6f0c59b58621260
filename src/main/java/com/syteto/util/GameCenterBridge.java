/*
 * Connects a running game activity to an external game-center app. attachFloatingMenu installs a
 * floating-window listener whose clicks send log broadcasts through sendEvent. Finish and feedback
 * clicks also bind a remote service, which receives a typed Bundle once and is then unbound.
 * Separately, findPath searches a folder tree for a file by name, copyAndExtractAsset copies a
 * bundled zip asset to external storage and unpacks it there, and injectDex hands dex files to
 * DexInstaller on newer Android versions. The connection and the extracted-file list are
 * per-instance state reused across calls.
 */
package com.syteto.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.bd.ad.mira.virtual.comm.statistic.PlaySessionManager;
import com.bd.ad.mira.virtual.floating.FloatingViewListener;
import com.bd.ad.mira.virtual.floating.FloatingWindowManager;
import com.bd.ad.mira.virtual.floating.VirtualFloatingContainer;
import com.syteto.IBackAidlInterface;
import com.syteto.core.MiraCore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GameCenterBridge {

    /**
     * Set by each bindBackService call and used by the connection to unbind from the same context.
     */
    private       Context                context;
    /**
     * One connection is reused for every bind, so extras from a later bind replace earlier ones
     * not yet delivered.
     */
    private       BackServiceConnection  connection     = new BackServiceConnection();
    /**
     * Accumulator filled by collectFiles; findPath clears it before each search.
     */
    private       List<File>             extractedFiles = new ArrayList<>();

    public static GameCenterBridge create() {
        return new GameCenterBridge();
    }

    private void bindBackService(Context context, Bundle extras) {
        this.context = context;
        // The component lives in another package, so the bind succeeds only when that app is
        // installed and its service can be bound.
        ComponentName cn = new ComponentName("com.bd.ad.v.game.center", "com.bd.ad.v.game.center.virtual.BackMainService");
        Intent intent = new Intent();
        intent.setComponent(cn);
        connection.setExtras(extras);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private class BackServiceConnection implements ServiceConnection {

        public Bundle extras;

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The extras go out in one remote call, after which the connection is unbound; a
            // RemoteException skips the unbind and leaves the service bound.
            IBackAidlInterface ibai = IBackAidlInterface.Stub.asInterface(service);
            try {
                ibai.callMainApi(extras);
                GameCenterBridge.this.context.unbindService(GameCenterBridge.this.connection);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public void attachFloatingMenu(final Activity activity) {
        FloatingWindowManager.getInstance().attachToActivity(activity);
        FloatingWindowManager.getInstance().setFloatingListener(new FloatingViewListener() {
            @Override
            public void onContainerClicked(VirtualFloatingContainer container) {
                // Container taps only log an event; finish and feedback also bind the remote
                // service with type 1 or 2.
                sendEvent(activity, "game_menu_click", "");
            }

            @Override
            public void onFinishClicked() {
                sendEvent(activity, "game_menu_buttonclick", "back");
                PlaySessionManager.getInstance().reportDuration(activity.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bindBackService(MiraCore.get().getContext(), bundle);
            }

            @Override
            public void onFeedbackClicked() {
                sendEvent(activity, "game_menu_buttonclick", "feedback");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("packageName", activity.getPackageName());
                if (activity.getTaskId() != -1) {
                    bundle.putInt("taskId", activity.getTaskId());
                } else {
                    // 任务id无效时，取最前面的运行中任务
                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> lists = am.getRunningTasks(20);
                    // When no running tasks are returned, taskId is left out of the bundle
                    // entirely.
                    if (lists != null && !lists.isEmpty()) {
                        bundle.putInt("taskId", lists.get(0).id);
                    }
                }

                bindBackService(MiraCore.get().getContext(), bundle);
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    private void sendEvent(Activity activity, String eventName, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", activity.getPackageName());
        bundle.putString("action", action);

        Intent intent = new Intent();
        // Explicitly targets a receiver in the other package; the event name travels as an extra,
        // and the package name and action as a nested bundle.
        intent.setAction("LOG_EVENT");
        intent.putExtra("eventName", eventName);
        intent.putExtra("bundle", bundle);
        intent.setComponent(new ComponentName("com.bd.ad.v.game.center", "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        MiraCore.get().getContext().sendBroadcast(intent);
    }

    /**
     * Recurses depth-first into subfolders, appending only regular files to extractedFiles; it
     * returns that shared list, so recursive results need no merging. A missing or unreadable
     * folder adds nothing.
     */
    private List<File> collectFiles(String folder) {
        final File folderFile = new File(folder);
        File[] files = folderFile.listFiles();
        if(files!=null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    collectFiles(files[i].getAbsolutePath());
                } else {
                    extractedFiles.add(files[i]);
                }
            }
        }
        return extractedFiles;
    }

    public String findPath(String path) {
        // For a/b/icon.png, fileName is icon.png and the search root is a/b; a path without a
        // slash returns an empty string. The first file whose absolute path contains fileName
        // wins, in listFiles order, and an empty string also means no match.
        String[] tree = path.split("/");
        String fileName = tree[tree.length - 1];
        String iconPath = "";
        if (path.lastIndexOf("/") < 0) {
            return iconPath;
        }
        extractedFiles.clear();
        List<File> files = collectFiles(path.substring(0, path.lastIndexOf("/")));
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getAbsolutePath().contains(fileName)) {
                iconPath = files.get(i).getAbsolutePath();
                break;
            }
        }
        return iconPath;
    }

    public static void copyAndExtractAsset(Context context, String filename) {
        final InputStream myInput;
        try {
            myInput = context.getAssets().open(filename);
            // The presence of downloadApks/http under the external files directory marks
            // extraction as done, so later calls close the asset stream and return without
            // copying.
            File apkDir = new File(context.getExternalFilesDir(null), "downloadApks/http");
            if(apkDir.exists()) {
                myInput.close();
                return;
            }

            apkDir.mkdirs();
            File archiveFile = new File(apkDir.getAbsoluteFile(), filename);
            // The asset is copied only when the archive is missing or empty; otherwise the
            // existing file is unzipped as it is.
            if(!archiveFile.exists() || archiveFile.length() == 0l) {
                // 指向文件
                FileOutputStream t_fileOutputStream = new FileOutputStream(archiveFile);
                // Transfer bytes from in to out
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) != -1) {
                    t_fileOutputStream.write(buffer, 0, length);
                }
                t_fileOutputStream.flush();
                t_fileOutputStream.close();
            }
            myInput.close();
            // Extracts into the same directory the archive was copied to, with a trailing slash so
            // entry names can be appended directly.
            unzip(archiveFile.getAbsolutePath(), apkDir.getAbsolutePath()+"/");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is written to descDir plus its name; a failure on one entry is printed and the
     * loop moves on to the next.
     */
    private static void unzip(String zipFile, String descDir) {
        try {
            FileInputStream fileInput = new FileInputStream(zipFile);
            // 指向文件
            BufferedInputStream bufferedInput = new BufferedInputStream(fileInput);
            ZipInputStream zipInput = new ZipInputStream(bufferedInput);// 输入源zip路径
            ZipEntry entry = null;

            //循环获取zip包的每一个节点文件
            while ((entry = zipInput.getNextEntry()) != null) {
                try {
                    Log.i("Unzip: ", "=" + entry);
                    // 临时变量
                    int size = 0;
                    byte[] buffer = new byte[4096];
                    // 获取打开的entry文件名称
                    String name = entry.getName();
                    // 拼接输出的文件路径和名称
                    File outFile = new File(descDir + name);
                    // 目录节点只创建目录，不写成文件
                    if (entry.isDirectory()) {
                        outFile.mkdirs();
                        continue;
                    }
                    File t_dir = new File(outFile.getParent());
                    // 目录不存在时,递归创建
                    if (!t_dir.exists()) {
                        t_dir.mkdirs();
                    }
                    // 指向文件，准备写入数据
                    FileOutputStream t_fos = new FileOutputStream(outFile);
                    BufferedOutputStream t_bos = new BufferedOutputStream(t_fos, buffer.length);
                    // Reading the zip stream returns -1 at the end of the current entry, not the
                    // whole archive.
                    while ((size = zipInput.read(buffer, 0, buffer.length)) != -1) {
                        t_bos.write(buffer, 0, size);
                    }
                    t_bos.flush();
                    t_bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            zipInput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void injectDex(Context context) {

        try {
            // Dex injection runs only above Android 8.1, that is on API 28 and later; reflection
            // failures are printed and the app carries on.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                DexInstaller.installDexFiles(context, MiraCore.dexDir);
            }
        } catch (NoSuchMethodException | IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }


    }

}
