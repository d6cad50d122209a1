/*
 * Wraps the raw data string in the request map the model expects and hands it on to the
 * UpdateHandlerImpl created in the constructor.
 */
package com.caldetra.fastcharge.home.myEquipment.lineExpensesType.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.myEquipment.lineExpensesType.model.UpdateHandler;
import com.caldetra.fastcharge.home.myEquipment.lineExpensesType.model.UpdateHandlerImpl;

import java.util.HashMap;
import java.util.Map;

public final class SubmitHandlerImpl implements SubmitHandler{
    private UpdateHandler updateHandler;

    public SubmitHandlerImpl(){
        updateHandler = new UpdateHandlerImpl();
    }

    @Override
    public final void submit(Context context,int typeId, String data){
        Map<String, String> requestParams = new HashMap<>();
        // Every submission from here is tagged with type "line" and carries the caller's string
        // unchanged under "data"; HashMap accepts a null data string as a null value.
        requestParams.put("type", "line");
        requestParams.put("data", data);
        updateHandler.updateMeal(context,typeId, requestParams);
    }
}
