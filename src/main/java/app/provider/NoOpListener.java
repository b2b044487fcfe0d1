package app.provider;

import app.component.ComponentListener;

public final class NoOpListener implements ComponentListener {
}
