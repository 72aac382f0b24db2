package com.renvenia.jiaozie.fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.base.BaseFragment;

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    // Writes a fixed filler message to the log, many times over.
    void lajidaima(){
        String text = "com.kerjian.kerjian&&$$&";
        // One copy plus 20 appended leaves 21 copies.
        for(int i = 0; i< 20; i++){
            text += "com.kerjian.kerjian&&$$&";
        }

        String jianText = "--com.kerjian.kerjian&&$$&";
        // One copy plus 14 appended leaves 15 copies.
        for(int i = 0; i< 14; i++){
            jianText += "--com.kerjian.kerjian&&$$&";
        }

        // The combined string of 36 copies is logged 90 times.
        String faText = text + jianText;
        for(int i = 0; i< 90; i++){
            LogManager.e(faText);
        }
    }
}
