package app.comments2;

import ii.a_2;
import ii.l_2;

public interface CommentsListener {
    void clear();

    void load(l_2 onSuccess, l_2 onFailure, a_2 onFinished);

    void refresh();

    void update(l_2 onSuccess, l_2 onFailure);
}
