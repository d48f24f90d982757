/*
 * When the reporter gate flag is set, each handled message starts collector.load(true) and routes
 * any Throwable from it to ErrorSwallower on the shared runner.
 */
package app.ads3;

import client.ClientConfig;

import java.util.Map;

public final class ThrowableReporter implements MessageHandler {

  public final StateLoader collector;

  @Override
  public void handle(Map map) {
    Flag flag = Flags.reporterGate;
    if (!(Boolean) ClientConfig.current.flags.get(flag)) return;
    FutureChains.catching(FluentTask.from(collector.load(true)), Throwable.class, ErrorSwallower.INSTANCE, TaskRunner.shared);
  }

  public ThrowableReporter(StateLoader collector) {
    this.collector = collector;
  }
}
