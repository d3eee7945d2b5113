// Stand-in for the clustered scheduler library "cs", which no registry here serves.
package galvotor;

import clojure.lang.*;
import org.quartz.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stores the schedule's durable job and repeating trigger: :created, :unchanged or :rescheduled. */
public final class clustered_scheduler$reconcile_BANG_ extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.clustered-scheduler");

    public Object invoke(Object handle, Object schedule) {
        Scheduler scheduler = (Scheduler) RT.get(handle, clustered_scheduler$create_scheduler.SCHEDULER);
        String name = ((Named) RT.get(schedule, RT.keyword(null, "key"))).getName();
        String group = ((Named) RT.get(schedule, RT.keyword(null, "group"))).getName();
        long interval = RT.longCast(RT.get(schedule, clustered_scheduler$schedule_cluster_interval.INTERVAL));
        try {
            TriggerKey triggerKey = new TriggerKey(name, group);
            Trigger old = scheduler.getTrigger(triggerKey);
            if (old instanceof SimpleTrigger && ((SimpleTrigger) old).getRepeatInterval() == interval) {
                log.debug("Job {}.{} unchanged: every {} ms", group, name, interval);
                return RT.keyword(null, "unchanged");
            }
            scheduler.addJob(JobBuilder.newJob(Job.class).withIdentity(new JobKey(name, group)).storeDurably().build(), true);
            Trigger trigger = TriggerBuilder.newTrigger().withIdentity(triggerKey).forJob(name, group).withSchedule(SimpleScheduleBuilder
                    .simpleSchedule().withIntervalInMilliseconds(interval).repeatForever().withMisfireHandlingInstructionNextWithRemainingCount()).build();
            if (old == null)
                scheduler.scheduleJob(trigger);
            else
                scheduler.rescheduleJob(triggerKey, trigger);
            log.info("Job {}.{} {}: every {} ms", group, name, old == null ? "created" : "rescheduled", interval);
            return RT.keyword(null, old == null ? "created" : "rescheduled");
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
