/*
 * Replays a script of extension calls against a running RunnerActivity and prints a transcript. A
 * "close" line dismisses the newest dialog. Any other line names a public method, which is looked
 * up on three extension objects that are made once, so state carries from line to line. After each
 * step the main looper is idled, so posted UI work finishes before the line is echoed.
 */
package com.fenvaza.KidMath2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the game engine runner's part. It starts RunnerActivity, makes each extension
 * once and plays the calls in the file named by -Dcalls, one a line, e.g.
 * BaiMobileAds_AddBannerAt(320, 50, 10, 20); "close" closes the ad dialog on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Matches one argument. A double-quoted string lands in group 1 without its quotes; it may be
     * empty and has no escapes. Otherwise a run with no comma or whitespace lands in group 2. E.g.
     * "a b", 1 yields a b and 1.
     */
    private static final Pattern ARGUMENT = Pattern.compile("\"([^\"]*)\"|([^,\\s]+)");

    @Test
    public void play() throws Throwable {
        // setup() runs onCreate, so CurrentActivity, ViewHandler and the layout are set before the
        // first call.
        Robolectric.buildActivity(RunnerActivity.class).setup();
        // Sends android.util.Log output to standard out, so it interleaves with the echoed lines.
        ShadowLog.stream = System.out;
        Object[] extensions = {new BaiMobileAdsExt(), new DomobMobileAdsExt(), new GdtMobileAdsExt()};
        // The calls system property must hold the script's path; all lines are read up front.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("close")) {
                // The dialog may be missing, e.g. after a show that found no loaded ad, so the
                // step then only idles.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Lets dismiss listeners and any work they post, such as a reload, run before the
                // echo.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println(line);
                continue;
            }
            int open = line.indexOf('(');
            // The name is the text before the first '(', or the whole line when there is none.
            String name = open < 0 ? line : line.substring(0, open).trim();
            Object extension = null;
            Method function = null;
            // Every public method of every extension is scanned, inherited ones included, with no
            // early exit, so the last match found is used.
            for (Object candidate : extensions) {
                for (Method method : candidate.getClass().getMethods()) {
                    if (method.getName().equals(name)) {
                        extension = candidate;
                        function = method;
                    }
                }
            }
            if (function == null) {
                System.out.println(line + " -> no function named " + name);
                continue;
            }
            List<String> arguments = new ArrayList<>();
            // Arguments come from between the first '(' and the last ')', so a line needs its
            // parentheses even with no arguments, e.g. BaiMobileAds_RemoveBanner().
            Matcher matcher = ARGUMENT.matcher(line.substring(open + 1, line.lastIndexOf(')')));
            while (matcher.find()) {
                arguments.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
            }
            Class<?>[] types = function.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // A String parameter takes the text as is; any other parameter gets a boxed
                // Double, so it must accept a double. E.g. BaiMobileAds_AddBannerAt(320, 50, 10,
                // 20) passes 320.0, 50.0, 10.0, 20.0. Surplus arguments are ignored.
                values[i] = types[i] == String.class ? arguments.get(i) : (Object) Double.parseDouble(arguments.get(i));
            }
            Object result;
            try {
                result = function.invoke(extension, values);
            } catch (InvocationTargetException e) {
                // Rethrows the extension's own exception, so the run fails with it rather than
                // with the reflection wrapper.
                throw e.getCause();
            }
            // Runs UI-thread work the call posted, so its log lines print before the echo and the
            // next line sees its effects.
            shadowOf(Looper.getMainLooper()).idle();
            // A void method echoes the bare line; any other appends " -> " and the returned value.
            System.out.println(function.getReturnType() == void.class ? line : line + " -> " + result);
        }
    }
}
