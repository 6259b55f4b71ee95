package net.weltato;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.scheduling.annotation.EnableScheduling;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * Starts the web service. Several classes share a simple name in different packages, so beans and
 * mappers are named by their fully qualified class names. Every interface in a dao package is a
 * mapper: some DAOs have only XML statements and do not extend BaseMapper.
 */
@SpringBootApplication(scanBasePackages = {"net.weltato", "com.we"}, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = {"net.weltato.**.dao", "com.we.**.dao"}, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableScheduling
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}
}
