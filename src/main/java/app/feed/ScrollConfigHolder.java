package app.feed;

import M0.a_2;

public abstract class ScrollConfigHolder {

    public static final a_2 scrollConfig;

    static {
        // Built once when the class loads and shared by every use of scrollConfig.
        ItemContentLambda2 content = ItemContentLambda2.ANIMATED_CONTENT;
        a_2 composableContent = new a_2(content, false, 1959295196);

        scrollConfig = composableContent;
    }
}
