/*
 * Coroutine body that receives an AltitudeResponse and hands an elevation, or null, to a callback.
 * The Function2 and SuspendLambda entry points delegate to h and o. m stores the response on a
 * fresh instance, o reads it back and invokes the callback, and h runs m then o, in the roles of
 * create, invokeSuspend and invoke.
 */
package app.arview;

import app.resultutil.AppUtils;

import kotlin.jvm.functions.Function1;

import cz.ixderen.argame.data.model.response.AltitudeResponse;

import java.util.List;

public final class AltitudeLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public Object response;


  public final Function1 callback;

  public AltitudeLoader(Function1 callback, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.callback = callback;
  }

  public final Object h(Object response, Object continuation) {
    return ((AltitudeLoader) m((kotlin.coroutines.Continuation) continuation, (AltitudeResponse) response)).o(kotlin.Unit.INSTANCE);
  }

  public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation completion, Object result) {
    AltitudeLoader altitudeLoader =
        new AltitudeLoader(callback, completion);
    altitudeLoader.response = result;
    return altitudeLoader;
  }


  public final Object o(Object obj) {
    AltitudeResponse response;
    List it;
    AltitudeResponse.Result results;
    AppUtils.throwIfError(obj);

    response = (AltitudeResponse) this.response;
    Double d = null;

    // elevation of the first result, or null when there is none
    if (!(response == null || (it = response.getResults()) == null || (results = (AltitudeResponse.Result) Va.m_2.b0(it)) == null)) {

      d = results.getElevation();
    }

    // The callback runs in every case, receiving null when the response, its results or the picked
    // result is missing.
    callback.invoke(d);
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object response, Object continuation) {
    return h(response, continuation);
  }

  @Override
  protected final Object invokeSuspend(Object result) {
    return o(result);
  }
}
