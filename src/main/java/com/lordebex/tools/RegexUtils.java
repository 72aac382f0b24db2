/*
 * Removes paragraph and line-break tags from the two ends of a trimmed string, repeating until
 * neither end starts or ends with one. Tags inside the text are kept.
 */
package com.lordebex.tools;

public class RegexUtils {
    public static String regexBr(String str){
        return stripTags(str.trim(),"<p>","<P>","<br>","<BR>","</p>","</P>","<br />","<BR />");
    }

    private static String stripTags(String str,String... tags){
        for(int i=0;i<tags.length;i++){
            String tag=tags[i];
            while (true){
                // Runs until the current tag sits at neither end; str must not be null because it
                // is trimmed.
                int position=tagPosition(str.trim(),tag);
                if(position==0){
                    break;
                }else {
                    str=stripTag(str.trim(),tag,position);
                    // After the current tag is finished, the scan restarts at the first tag, so
                    // "<br><p>x</p>" loses all three tags.
                    i=-1;
                }
            }
        }
        return str.trim();
    }

    private static int tagPosition(String str, String tag) {
        // 1 means the tag is at the start and 2 at the end. The start wins when both match, and
        // the end is taken on the next pass.
        if(str.startsWith(tag)){
            return 1;
        }
        if(str.endsWith(tag)){
            return 2;
        }
        return 0;
    }

    private static String stripTag(String str, String tag,int position) {
        int len=str.length();
        int bslen=tag.length();
        switch (position) {
            case 1:
                // Here indexOf(tag) is 0, since the string starts with the tag. "<p>hi</p>"
                // becomes "hi</p>", then "hi".
                str=str.substring(str.indexOf(tag)+bslen,len);
                break;
            case 2:
                str=str.substring(0,str.lastIndexOf(tag));
                break;
            default:
                break;
        }
        return str;
    }

}
