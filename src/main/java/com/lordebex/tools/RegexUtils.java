package com.lordebex.tools;

public class RegexUtils {
    /**
     * Repeatedly strips these tags, lower- or upper-case only, from both ends of the trimmed text;
     * inner tags stay. Example: "<br><p>text</p>" becomes "text". A null str throws.
     */
    public static String regexBr(String str){
        return replece(str.trim(),"<p>","<P>","<br>","<BR>","</p>","</P>","<br />","<BR />");
    }

    private static String replece(String str,String... args){
        for(int i=0;i<args.length;i++){
            String tag=args[i];
            while (true){
                int temp=replace(str.trim(),tag);
                if(temp==0){
                    break;
                }else {
                    str=replace(str.trim(),tag,temp);
                    // -1 makes the for loop restart at the first tag after each strip.
                    i=-1;
                }
            }
        }
        return str.trim();
    }

    private static int replace(String str, String bs) {
        // A leading match is removed before a trailing one.
        if(str.startsWith(bs)){
            return 1;
        }
        if(str.endsWith(bs)){
            return 2;
        }
        return 0;
    }

    private static String replace(String str, String bs,int key) {
        int len=str.length();
        int bslen=bs.length();
        switch (key) {
            case 1:
                str=str.substring(str.indexOf(bs)+bslen,len);
                break;
            case 2:
                str=str.substring(0,str.lastIndexOf(bs));
                break;
            default:
                break;
        }
        return str;
    }

}
