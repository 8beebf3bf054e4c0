/*
 * Collects CI build identifiers for Jenkins and GitLab: each field names a manifest key plus an
 * "env."-prefixed alternate, PropertySerializer fills a new instance from EnvironmentAccessor, and
 * the isBuiltIn checks report which system gave a complete pair.
 */
package obriro.bundles;

import lombok.Data;
import obriro.bundles.propbean.PropertyName;
import obriro.bundles.propbean.PropertySerializer;
import obriro.bundles.propbean.accessor.EnvironmentAccessor;

@Data
public class CIBuildCIManifest {

    public static final String JENKINS_JOB_NAME = "JenkinsJob";
    public static final String JENKINS_BUILD_NUMBER = "JenkinsBuildNumber";
    public static final String GITLAB_PROJECT = "gitlab-project";
    public static final String GITLAB_JOB = "gitlab-job-id";

    @PropertyName(value = JENKINS_JOB_NAME, alternate = "env.JOB_NAME")
    private String jenkinsJob;
    @PropertyName(value = JENKINS_BUILD_NUMBER, alternate = "env.BUILD_NUMBER")
    private String jenkinsBuild;
    @PropertyName(value = GITLAB_PROJECT, alternate = "env.CI_PROJECT_PATH")
    private String gitlabProject;
    @PropertyName(value = GITLAB_JOB, alternate = "env.CI_JOB_ID")
    private String gitlabJob;

    /**
     * Reads into a fresh object rather than this one, so callers must use the returned instance.
     */
    public CIBuildCIManifest createFromJenkinsOrGitlabCIEnvironment() {
        return new PropertySerializer(EnvironmentAccessor.get()).read(CIBuildCIManifest.class);
    }

    /**
     * Both values must be non-null; a project without a job id gives false.
     */
    public boolean isBuiltInGitlab() {
        return gitlabProject != null && gitlabJob != null;
    }

    public boolean isBuiltInJenkins() {
        return jenkinsBuild != null && jenkinsJob != null;
    }

}
