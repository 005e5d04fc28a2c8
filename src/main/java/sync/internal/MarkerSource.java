package sync.internal;

import app.data.ConvertDialogView;

public interface MarkerSource<T> extends ConvertDialogView {
}
