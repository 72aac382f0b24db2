/*
 * RxJava mapping step for paged responses. A failed BaseModel is thrown as an ApiException
 * carrying its result code and message. A successful one is reduced to the ArrayList returned by
 * its BasePage's getDatas.
 */
package com.renvenia.jiaozie.mvp.network.function;

import com.lordebex.exception.ApiException;
import com.renvenia.jiaozie.info.base.BaseModel;
import com.renvenia.jiaozie.info.base.BasePage;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class RetrofitPageFunc<T> implements Function<BaseModel<BasePage<T>>, ArrayList<T>> {
    @Override
    public ArrayList<T> apply(BaseModel<BasePage<T>> model) throws Exception {
        if (!model.isSuccess()) {
            ApiException apiException = new ApiException();
            apiException.setMsg(model.getResultMsg());
            apiException.setExceptiom(model.getResultCode(), model.getResultMsg());
            throw apiException;
        }
        return model.getModel().getDatas();
    }
}
