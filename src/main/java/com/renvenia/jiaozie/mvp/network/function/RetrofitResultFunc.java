/*
 * RxJava mapping step for BaseModel responses wrapping a BaseResult. A false isSuccess is thrown
 * as an ApiException holding the result code and message; success emits getResult of the inner
 * model.
 */
package com.renvenia.jiaozie.mvp.network.function;

import com.lordebex.exception.ApiException;
import com.renvenia.jiaozie.info.base.BaseModel;
import com.renvenia.jiaozie.info.base.BaseResult;

import io.reactivex.functions.Function;

public class RetrofitResultFunc<T> implements Function<BaseModel<BaseResult<T>>, T> {
    @Override
    public T apply(BaseModel<BaseResult<T>> baseModel) throws Exception {

        if (!baseModel.isSuccess()) {
            ApiException apiException = new ApiException();
            apiException.setMsg(baseModel.getResultMsg());
            apiException.setExceptiom(baseModel.getResultCode(), baseModel.getResultMsg());
            throw apiException;
        }

        return baseModel.getModel().getResult();
    }
}
