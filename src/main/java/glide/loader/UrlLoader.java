package glide.loader;

import L7.h_2;

import R7.g_2;
import R7.m_2;
import R7.n_2;
import R7.q_2;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements m_2 {

  private final m_2 delegate;

  public UrlLoader(m_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean a(Object model) {
    return handlesUrl((URL) model);
  }

  @Override
  public m_2.a_2 b(Object model, int width, int height, h_2 options) {
    return buildLoadDataInternal((URL) model, width, height, options);
  }

  /**
   * Wraps the URL in g_2 and returns whatever the delegate builds, null included.
   */
  public m_2.a_2 buildLoadDataInternal(URL model, int width, int height, h_2 options) {
    return delegate.b(new g_2(model), width, height, options);
  }

  public boolean handlesUrl(URL url) {
    return true;
  }

  /**
   * Factory for {@link UrlLoader}s.
   */
  public static class Factory implements n_2 {

    @Override
    public m_2 a(q_2 multiFactory) {
      // The delegate is whatever multiFactory.d returns for g_2 models and InputStream data.
      return new UrlLoader(multiFactory.d(g_2.class, InputStream.class));
    }
  }
}
