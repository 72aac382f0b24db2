/*
 * Base class for handlers of custom HTML tags, called by HtmlTagHandler with the Editable being
 * built. A subclass calls start when a tag opens. It places a zero-length mark at the current end
 * and records the tag name at that offset. On close, it calls end with the same offset, which
 * turns the mark into a real span over the text added since. The other helpers read single
 * properties from a CSS style string and turn HTML colour and font-size text into a colour int or
 * an AbsoluteSizeSpan.
 */
package com.lordebex.customview.html;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * html标签处理
 */

public abstract class HtmlTag {

    /**
     * Per instance, filled by the initializer block below. Keys are lowercase; the gray names take
     * Android's Color constants.
     */
    private final Map<String, Integer> colorNameMap = new ArrayMap<>();
    {
        colorNameMap.put("black", Color.BLACK);//0xff000000
        colorNameMap.put("darkgray", Color.DKGRAY);//0xff444444
        colorNameMap.put("gray", Color.GRAY);//0xff888888
        colorNameMap.put("lightgray", Color.LTGRAY);//0xffcccccc
        colorNameMap.put("white", Color.WHITE);//0xffffffff
        colorNameMap.put("red", Color.RED);//0xffff0000
        colorNameMap.put("green", Color.GREEN);//0xff00ff00
        colorNameMap.put("blue", Color.BLUE);//0xff0000ff
        colorNameMap.put("yellow", Color.YELLOW);//0xffffff00
        colorNameMap.put("cyan", Color.CYAN);//0xff00ffff
        colorNameMap.put("magenta", Color.MAGENTA);//0xffff00ff
        // CSS names whose values equal the Android constants above: aqua as cyan, fuchsia as
        // magenta, lime as green.
        colorNameMap.put("aqua", 0xFF00FFFF);
        colorNameMap.put("fuchsia", 0xFFFF00FF);
        colorNameMap.put("darkgrey", Color.DKGRAY);//0xff444444
        colorNameMap.put("grey", Color.GRAY);//0xff888888
        colorNameMap.put("lightgrey", Color.LTGRAY);//0xffcccccc
        colorNameMap.put("lime", 0xFF00FF00);
        colorNameMap.put("maroon", 0xFF800000);
        colorNameMap.put("navy", 0xFF000080);
        colorNameMap.put("olive", 0xFF808000);
        colorNameMap.put("purple", 0xFF800080);
        colorNameMap.put("silver", 0xFFC0C0C0);
        colorNameMap.put("teal", 0xFF008080);
        // Alpha 0, so this name gives a fully transparent colour rather than black.
        colorNameMap.put("transparent", 0x00000000);
    }

    protected Context context;
    /**
     * Text length at which a tag opened, mapped to its name; two tags opening at the same offset
     * keep only the later name.
     */
    public Map<Integer, String> starts;

    public HtmlTag(Context context){
        super();
        this.context = context;
        starts = new HashMap<Integer, String>();
    }

    public Context getContext() {
        return context;
    }

    public abstract void endHandleTag(Editable text, String localName);

    //解析标签属性
    public abstract void startHandleTag(Editable text, String localName, Attributes attributes);

    /**
     * Returns opaque black for any text it cannot parse, including null or empty text, because
     * every exception is caught. Spaces are removed first, so "# f 0 0" reads as "#f00".
     */
    public int getHtmlColor(String _color_string){
        int color = Color.BLACK;
        try {
            String color_string = _color_string.trim().replaceAll(" ", "");
            if (color_string.charAt(0) == '#'){
                // Shorthand is doubled per digit: "#f0a" becomes "#ff00aa".
                if (color_string.length() == 4){
                    StringBuilder builder = new StringBuilder("#");
                    for (int i = 1;i < color_string.length();i++){
                        char c = color_string.charAt(i);
                        builder.append(c);
                        builder.append(c);
                    }
                    color_string = builder.toString();
                }
                // Nine or more chars read as #AARRGGBB, alpha first, e.g. "#80ff0000" is red at
                // alpha 0x80; chars past nine are ignored, and lengths 5 and 6 leave black.
                if (color_string.length() >= 9){
                    int alpha = Integer.parseInt(color_string.substring(1, 3), 16);
                    int red = Integer.parseInt(color_string.substring(3, 5), 16);
                    int green = Integer.parseInt(color_string.substring(5, 7), 16);
                    int blue = Integer.parseInt(color_string.substring(7, 9), 16);
                    color = Color.argb(alpha, red, green, blue);
                } else if (color_string.length() >= 7){
                    int red = Integer.parseInt(color_string.substring(1, 3), 16);
                    int green = Integer.parseInt(color_string.substring(3, 5), 16);
                    int blue = Integer.parseInt(color_string.substring(5, 7), 16);
                    color = Color.argb(255, red, green, blue);
                }
            } else if (color_string.startsWith("rgb(") || color_string.startsWith("rgba(")){
                // Takes the text between the brackets: "rgba(255,0,0,128)" gives four parts and
                // alpha 128. Alpha must be an integer; "0.5" fails parsing and the result stays
                // black.
                String substring = color_string.substring(color_string.indexOf("(") + 1, color_string.indexOf(")"));
                String[] colors_string = substring.replaceAll(" ", "").split(",");
                if (colors_string.length == 3){
                    int red = Integer.parseInt(colors_string[0]);
                    int green = Integer.parseInt(colors_string[1]);
                    int blue = Integer.parseInt(colors_string[2]);
                    color = Color.argb(255, red, green, blue);
                } else if (colors_string.length == 4){
                    int alpha = Integer.parseInt(colors_string[3]);
                    int red = Integer.parseInt(colors_string[0]);
                    int green = Integer.parseInt(colors_string[1]);
                    int blue = Integer.parseInt(colors_string[2]);
                    color = Color.argb(alpha, red, green, blue);
                }
            } else if (colorNameMap.containsKey(color_string.toLowerCase())){
                color = colorNameMap.get(color_string.toLowerCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Returns the value of the first declaration that starts with cssName, after spaces are
     * stripped and it is lowercased. For "Color: #F00; font-size:12px" and "color" it returns
     * "#f00". The match is by prefix only. A declaration with more than one colon, such as a value
     * containing a URL, yields nothing. The result is null if no declaration matches.
     */
    private String getHtmlCssValue(String style,String cssName){
        try {
            String[] styles = style.split(";");
            if (styles == null){
                return null;
            }
            for (int i = 0;i < styles.length;i++){
                String cssColor = styles[i].replaceAll(" ", "").toLowerCase();
                if (cssColor.indexOf(cssName) == 0){
                    String[] cssColors = cssColor.split(":");
                    if (cssColors != null && cssColors.length == 2){
                        return cssColors[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The input must be non-null and is lowercased first. "12px" is scaled by display density (12
     * at density 2 gives 24 pixels); "14sp" and plain "16" become dip sizes. Decimals are
     * truncated before scaling, so "12.5px" counts as 12. Units like "em" and values like "1.5"
     * return null.
     */
    public AbsoluteSizeSpan getAbsoluteSizeSpan(String fontSize_String){
        AbsoluteSizeSpan absoluteSizeSpan = null;
        fontSize_String = fontSize_String.toLowerCase();
        if (fontSize_String.endsWith("px")){
            int size = (int)Double.parseDouble(fontSize_String.substring(0, fontSize_String.indexOf("px")));
            size = (int) (size * getContext().getResources().getDisplayMetrics().density);
            absoluteSizeSpan = new AbsoluteSizeSpan(size);
        } else if (fontSize_String.endsWith("sp")){
            int size = (int)Double.parseDouble(fontSize_String.substring(0, fontSize_String.indexOf("sp")));
            absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        } else if (TextUtils.isDigitsOnly(fontSize_String)){
            int size = (int)Double.parseDouble(fontSize_String);
            absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        }
        return absoluteSizeSpan;
    }

    public String getTextDecorationLinePattern(String style){
        return getHtmlCssValue(style, "text-decoration-line");
    }

    public String getTextColorPattern(String style){
        String colorPattern = getHtmlCssValue(style, "text-color");
        // "text-color" takes priority; a plain "color" is the fallback. The prefix test does not
        // match "background-color", which starts differently.
        if (TextUtils.isEmpty(colorPattern)){
            colorPattern = getHtmlCssValue(style, "color");
        }
        return colorPattern;
    }

    public String getBackgroundColorPattern(String style){
        String backgroundpattern = getHtmlCssValue(style, "background-color");
        if (TextUtils.isEmpty(backgroundpattern)){
            // The colon in the name limits the match to the shorthand "background:" itself, so
            // "background-image" and similar are not picked up.
            backgroundpattern = getHtmlCssValue(style, "background:");
        }
        return backgroundpattern;
    }

    public String getTextFontSizePattern(String style){
        return getHtmlCssValue(style, "font-size");
    }


    /**
     * Returns the newest zero-length mark of kind still sitting at startLeng (the element being
     * closed), or null; spans that nested elements have already applied are skipped.
     */
    public <T> T getLast(Spanned text, Class<T> kind,int startLeng) {
        T[] objs = text.getSpans(startLeng, text.length(), kind);
        for (int i = objs.length - 1; i >= 0; i--) {
            if (text.getSpanStart(objs[i]) == startLeng && text.getSpanEnd(objs[i]) == startLeng) {
                return objs[i];
            }
        }
        return null;
    }

    /**
     * The caller must pass the same text length to end as startLeng. SPAN_MARK_MARK keeps the
     * zero-length mark at this offset while text is appended after it, so getLast can find it
     * there later.
     */
    public void start(Editable text,Object mark,String localName) {
        int len = text.length();
        starts.put(len,localName);
        text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);

    }

    /**
     * Turns the newest mark of kind at startLeng into repl, which then covers the text
     * from the mark to the current end.
     */
    public void end(Editable text, Class kind,
                                    Object repl,int startLeng) {
        Object obj = getLast(text, kind,startLeng);
        if (obj != null) {
            setSpanFromMark(text, obj, repl);
        }
    }
    /**
     * If the element enclosed no text (where == len), the mark is dropped and nothing is applied.
     * Otherwise, for a mark at 5 and text now 12 long, each span covers 5 to 12.
     * EXCLUSIVE_EXCLUSIVE stops later text at either edge from widening it.
     */
    public void setSpanFromMark(Spannable text, Object mark,
                                           Object... spans) {
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);
        int len = text.length();
        if (where != len) {
            for (Object span : spans) {
                text.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
