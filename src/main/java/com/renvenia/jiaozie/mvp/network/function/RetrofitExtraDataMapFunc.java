/*
 * RxJava mapping step that checks a BaseModelExtraDataMap without unwrapping it. A failed response
 * is thrown as an ApiException with its result code and message. A successful one passes through
 * unchanged, so downstream code keeps both the model and the extra data map.
 */
package com.renvenia.jiaozie.mvp.network.function;

import com.lordebex.exception.ApiException;
import com.renvenia.jiaozie.info.base.BaseModelExtraDataMap;

import io.reactivex.functions.Function;

public class RetrofitExtraDataMapFunc<T, E> implements Function<BaseModelExtraDataMap<T, E>, BaseModelExtraDataMap<T, E>> {
    @Override
    public BaseModelExtraDataMap<T, E> apply(BaseModelExtraDataMap<T, E> BaseModelExtraDataMap) throws Exception {

        if (!BaseModelExtraDataMap.isSuccess()) {
            ApiException apiException = new ApiException();
            apiException.setMsg(BaseModelExtraDataMap.getResultMsg());
            apiException.setExceptiom(BaseModelExtraDataMap.getResultCode(), BaseModelExtraDataMap.getResultMsg());
            throw apiException;
        }

        return BaseModelExtraDataMap;
    }
}
