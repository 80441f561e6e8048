package glide.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader {

  private final ModelLoader delegate;

  public UrlLoader(ModelLoader delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean handles(Object model) {
    return handlesUrl((URL) model);
  }

  @Override
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildLoadDataInternal((URL) model, width, height, options);
  }

  /**
   * Wraps the URL in GlideUrl and returns whatever the delegate builds, null included.
   */
  public ModelLoader.LoadData buildLoadDataInternal(URL model, int width, int height, Options options) {
    return delegate.buildLoadData(new GlideUrl(model), width, height, options);
  }

  public boolean handlesUrl(URL url) {
    return true;
  }

  /**
   * Factory for {@link UrlLoader}s.
   */
  public static class Factory implements ModelLoaderFactory {

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      // The delegate is whatever multiFactory.build returns for GlideUrl models and InputStream data.
      return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }
}
