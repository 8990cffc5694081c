/*
 * Opens a store page for a game package, chosen by distribution channel. downloadGameByPackageID
 * sends channel "GP" to gotoPlayStoreByPID. For "3839", "taptap" or "4399" it looks the package up
 * in a hard-coded if-else table of web pages and opens the match with an ACTION_VIEW intent. Both
 * methods are static, keep no state, and launch activities from the caller's Activity.
 */
package org.qd.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class QDMoreGameUtils {


    //渠道 配置
    //taptap 3839  4399 GP
    public static void downloadGameByPackageID(Activity activity,String packageName,String channelName)
    {
        // Channel matching ignores case, so "gp" also goes to the Play Store path; a null channel
        // fails every comparison and nothing opens.
        if("GP".equalsIgnoreCase(channelName)){
            //如果是 GP 渠道
            gotoPlayStoreByPID(activity,packageName);
        }else{
            // The empty string means no page was found. It stays empty for an unlisted channel, an
            // unlisted package, or a 4399 branch with no body.
            String pageUrl="";
            if("3839".equalsIgnoreCase(channelName)){
                // packageName is dereferenced directly in all three tables, so a null package with
                // a listed non-GP channel throws NullPointerException.
                if(packageName.equalsIgnoreCase("com.tf.wq.ssn"))
                {
                    pageUrl="https://m.3839.com/a/96676.htm";
                }else if(packageName.equalsIgnoreCase("com.tf.sse"))
                {
                    pageUrl="https://www.3839.com/a/89102.htm";
                }else if(packageName.equalsIgnoreCase("com.tf.wq2"))
                {
                    pageUrl="https://www.3839.com/a/96677.htm";
                }else if(packageName.equalsIgnoreCase("com.tf.wq3"))
                {
                    pageUrl="https://www.3839.com/a/96246.htm";
                }else if(packageName.equalsIgnoreCase("com.tf.wq4"))
                {
                    pageUrl="https://www.3839.com/a/99784.htm";
                }else if(packageName.equalsIgnoreCase("com.tf.notouch"))
                {
                    pageUrl="https://www.3839.com/a/107247.htm";
                }else if(packageName.equalsIgnoreCase("com.tf.ljs"))
                {
                    pageUrl="https://www.3839.com/a/96749.htm";
                }else if(packageName.equalsIgnoreCase("com.ze.dm1"))
                {
                    pageUrl="https://www.3839.com/a/96752.htm";
                }
            }else if("taptap".equalsIgnoreCase(channelName)){
                if(packageName.equalsIgnoreCase("com.tf.wq.ssn"))
                {
                    pageUrl="https://www.taptap.com/app/67958";
                }else if(packageName.equalsIgnoreCase("com.tf.sse"))
                {
                    pageUrl="https://www.taptap.com/app/62039";
                }else if(packageName.equalsIgnoreCase("com.tf.wq2"))
                {
                    pageUrl="https://www.taptap.com/app/73133";
                }else if(packageName.equalsIgnoreCase("com.tf.wq3"))
                {
                    pageUrl="https://www.taptap.com/app/130939";
                }else if(packageName.equalsIgnoreCase("com.tf.wq4"))
                {
                    pageUrl="https://www.taptap.com/app/139860";
                }else if(packageName.equalsIgnoreCase("com.tf.notouch"))
                {
                    pageUrl="https://www.taptap.com/app/73133";
                }else if(packageName.equalsIgnoreCase("com.tf.ljs"))
                {
                    pageUrl="https://www.taptap.com/app/82393";
                }else if(packageName.equalsIgnoreCase("com.ze.dm1"))
                {
                    pageUrl="https://www.taptap.com/app/77058";
                }
            }else if("4399".equalsIgnoreCase(channelName)){
                if(packageName.equalsIgnoreCase("com.tf.wq.ssn"))
                {
                }else if(packageName.equalsIgnoreCase("com.tf.sse"))
                {
                    pageUrl="https://a.4399.cn/game-id-112556.html";
                }else if(packageName.equalsIgnoreCase("com.tf.wq2"))
                {
                    pageUrl="https://a.4399.cn/game-id-120413.html";
                }else if(packageName.equalsIgnoreCase("com.tf.wq3"))
                {
                    pageUrl="https://a.4399.cn/game-id-121494.html";
                }else if(packageName.equalsIgnoreCase("com.tf.wq4"))
                {
                    pageUrl="https://a.4399.cn/game-id-124018.html";
                }else if(packageName.equalsIgnoreCase("com.tf.notouch"))
                {
                }else if(packageName.equalsIgnoreCase("com.tf.ljs"))
                {
                    pageUrl="https://a.4399.cn/game-id-119935.html";
                }else if(packageName.equalsIgnoreCase("com.ze.dm1"))
                {
                    pageUrl="https://a.4399.cn/game-id-117886.html";
                }
            }
            // Launches only when a page was found. For example, channel "4399" with
            // "com.tf.wq.ssn" leaves pageUrl empty, so the method returns without opening
            // anything.
            if(!pageUrl.equalsIgnoreCase("")){
                // This launch has no try block, so if no activity can handle the URL, the
                // exception reaches the caller.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
            }
        }
    }


    public static void gotoPlayStoreByPID(Activity activity,String packageName)
    {
        try
        {
            // TextUtils.isEmpty covers both null and "", so neither launches anything.
            if (TextUtils.isEmpty(packageName)) {
                return;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // Pinning the intent to the Play Store app means startActivity throws when that
                // app is missing, which sends control to the catch block.
                intent.setPackage("com.android.vending");
                // The new-task flag is set only on this intent; the web fallback below does not
                // add it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // The fallback sits outside any try block, so a failure here propagates to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
