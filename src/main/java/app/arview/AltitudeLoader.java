package app.arview;

import app.resultutil.AppUtils;

import app.pin.CallbackHandler;

import cz.ixderen.argame.data.model.response.AltitudeResponse;

import java.util.List;

/**
 * Sends the elevation of the first altitude result to the callback.
 */
public final class AltitudeLoader extends ab.j_2 implements hb.e_2 {

  public Object response;


  public final CallbackHandler callback;

  public AltitudeLoader(CallbackHandler callback, Ya.e_2 completion) {
    super(2, completion);
    this.callback = callback;
  }

  @Override
  public final Object h(Object response, Object continuation) {
    return ((AltitudeLoader) m((Ya.e_2) continuation, (AltitudeResponse) response)).o(Ua.o_2.a);
  }

  @Override
  public final Ya.e_2 m(Ya.e_2 completion, Object result) {
    AltitudeLoader altitudeLoader =
        new AltitudeLoader(callback, completion);
    // The response is stored on the fresh copy, because the body reads this field and not its
    // argument.
    altitudeLoader.response = result;
    return altitudeLoader;
  }


  @Override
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

    // The callback is always invoked, with null when no elevation was found.
    callback.invoke(d);
    return Ua.o_2.a;
  }
}
